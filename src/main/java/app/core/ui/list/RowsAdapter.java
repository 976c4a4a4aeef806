/*
 * Adds one selected position to the paging item list. A bound holder shows as selected only when
 * its position equals selectedRow.
 */
package app.core.ui.list;

import app.catalog.MediaItem;
import app.core.ui.adapter.AdapterFactory;
import app.ui.items.ItemRowHolder;

/** An item list with one selected item (moved with the D-pad); -1 selects none. */
public class RowsAdapter extends ItemAdapter {
    public int selectedRow = -1;

    public RowsAdapter(AdapterFactory factory) {
        super(factory);
    }

    public MediaItem getSelectedItem() {
        // A position of -1 or out of range gives null rather than an exception.
        return selectedRow >= 0 && selectedRow < items.size() ? getItem(selectedRow) : null;
    }

    public int getSelectedPosition() {
        return selectedRow;
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        // The selected state is set before the base bind, and onSelectionChanged is called after
        // it, once the item is bound.
        holder.itemView.setSelected(position == selectedRow);
        super.onBindViewHolder(holder, position);
        holder.onSelectionChanged(position == selectedRow);
    }
}
