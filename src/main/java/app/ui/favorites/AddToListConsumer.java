/*
 * Appends each accepted object to the adapter's items list, cast to Video, so any other type fails
 * with ClassCastException.
 */
package app.ui.favorites;

import java8.util.function.Consumer;

import app.catalog.Video;
import app.core.ui.list.ItemAdapter;

public final class AddToListConsumer implements Consumer {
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
