package app.ui.items;

import app.catalog.MediaItem;
import i.a.i0.g_2;

public final class ItemValueMapper implements g_2 {
    public final MediaItem item;

    public ItemValueMapper(MediaItem item) {
        this.item = item;
    }

    /**
     * Ignores its input and always returns this item's gamification stream.
     */
    @Override
    public final Object apply(Object o) {
        return item.observeGamification();
    }
}
