/*
 * Forwards a click to the holder's item listener together with the bound item, and does nothing
 * when either one is null.
 */
package app.ui.items;

import android.view.View;

import app.catalog.MediaItem;
import app.core.ui.adapter.AdapterFactory;

public final class ItemActionClickListener implements View.OnClickListener {
    public final ItemRowHolder holder;
    public final MediaItem item;

    public ItemActionClickListener(ItemRowHolder holder, MediaItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so one set on the holder after construction still
        // gets the click.
        if (item != null) {
            AdapterFactory.ItemListener listener = holder.listener;
            if (listener != null) {
                listener.onItemClick(v, item);
            }
        }
    }
}
