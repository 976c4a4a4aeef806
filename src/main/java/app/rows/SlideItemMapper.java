package app.rows;

import app.catalog.MediaItem;

import i.a.i0.g_2;

/** The item the current slide stands for: the one it opens (ClickedItemMapper). */
public final class SlideItemMapper implements g_2<Object, MediaItem> {
    public static final SlideItemMapper INSTANCE = new SlideItemMapper();

    @Override
    public MediaItem apply(Object entry) {
        return ClickedItemMapper.INSTANCE.apply(entry);
    }
}
