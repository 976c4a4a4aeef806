/*
 * Raw function that ignores its input and returns the bound item's observeGamification() result
 * each time it is applied.
 */
package app.ui.items;

import app.catalog.MediaItem;
import java8.util.function.Function;

public final class ItemValueMapper implements Function {
    public final MediaItem item;

    public ItemValueMapper(MediaItem item) {
        this.item = item;
    }

    @Override
    public final Object apply(Object o) {
        return item.observeGamification();
    }
}
