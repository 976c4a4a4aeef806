/*
 * Keeps the item bound when the listener was made and hands it, with the tapped view, to the
 * holder's dispatchClick.
 */
package app.ui.items;

import android.view.View;

import app.catalog.MediaItem;

public final class ItemClickListener implements View.OnClickListener {
    private final ItemRowHolder holder;
    private final MediaItem item;

    public ItemClickListener(ItemRowHolder holder, MediaItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.dispatchClick(view, item);
    }
}
