package app.rows;

import app.catalog.ContentType;
import app.catalog.MediaItem;

import java8.util.function.Function;

/** The item a slide opens: a post's first item, else the entry itself. */
public final class ClickedItemMapper implements Function<Object, MediaItem> {
    public static final ClickedItemMapper INSTANCE = new ClickedItemMapper();

    @Override
    public MediaItem apply(Object entry) {
        MediaItem item = (MediaItem) entry;
        return ContentType.POST.matches(item) && !item.getItems().isEmpty() ? item.getItems().get(0) : item;
    }
}
