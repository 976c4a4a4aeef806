package app.ui.items;

import i.a.i0.n_2;

/** Keeps a height that differs from the holder's image's current one. */
public final class ImageHeightFilter implements n_2<Integer> {
    private final ItemRowHolder holder;

    public ImageHeightFilter(ItemRowHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean test(Integer height) {
        return height > 0 && height != holder.imageView.getLayoutParams().height;
    }
}
