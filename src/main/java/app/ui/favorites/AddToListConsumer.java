package app.ui.favorites;

import app.catalog.Video;
import app.core.ui.list.ItemAdapter;

/**
 * Appends directly to the adapter's item list, duplicates included. Non-Video input throws
 * ClassCastException.
 */
public final class AddToListConsumer implements i.a.i0.d_2 {
    public final ItemAdapter adapter;

    public AddToListConsumer(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object obj) {
        ItemAdapter itemAdapter = this.adapter;
        Video video = (Video) obj;
        itemAdapter.items.add(video);
    }
}
