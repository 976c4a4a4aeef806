package app.rows;

import app.catalog.ContentType;
import app.catalog.MediaItem;

import i.a.i0.g_2;

/** The item a slide opens: a post's first item, else the entry itself. */
public final class SlideItemMapper implements g_2<Object, MediaItem> {
    public static final SlideItemMapper INSTANCE = new SlideItemMapper();

    @Override
    public MediaItem apply(Object entry) {
        MediaItem item = (MediaItem) entry;
        return ContentType.POST.matches(item) && !item.getItems().isEmpty() ? item.getItems().get(0) : item;
    }
}
