package app.rows;

import app.catalog.MediaItem;

import java8.util.function.Function;

/** The item the current slide stands for: the one it opens (ClickedItemMapper). */
public final class SlideItemMapper implements Function<Object, MediaItem> {
    public static final SlideItemMapper INSTANCE = new SlideItemMapper();

    @Override
    public MediaItem apply(Object entry) {
        return ClickedItemMapper.INSTANCE.apply(entry);
    }
}
