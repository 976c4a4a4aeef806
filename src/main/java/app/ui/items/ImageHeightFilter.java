package app.ui.items;

import java8.util.function.Predicate;

/** Keeps a height that differs from the holder's image's current one. */
public final class ImageHeightFilter implements Predicate<Integer> {
    private final ItemRowHolder holder;

    public ImageHeightFilter(ItemRowHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean test(Integer height) {
        return height > 0 && height != holder.imageView.getLayoutParams().height;
    }
}
