package app.ui.items;

import android.view.View;

import app.catalog.MediaItem;
import app.core.ui.adapter.AdapterFactory;

public final class ItemActionClickListener implements View.OnClickListener {
    public final ItemRowHolder owner;
    public final MediaItem item;

    public ItemActionClickListener(ItemRowHolder owner, MediaItem item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Forwards the click to the holder's item listener. Nothing happens when the item or the
     * listener is null.
     */
    @Override
    public final void onClick(View v) {
        ItemRowHolder holder = owner;
        if (item != null) {
            AdapterFactory.ItemListener listener = holder.listener;
            if (listener != null) {
                listener.onItemClick(v, item);
            }
        }
    }
}
