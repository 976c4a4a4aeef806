/*
 * One shared stateless instance steps the adapter's selected row back and notifies both the new
 * row and the old one, so each redraws.
 */
package app.section;

import app.core.ui.list.RowsAdapter;

import java8.util.function.Function;

/** Moves the selection one row up; false at the first row. */
public final class PreviousRowFunction implements Function<RowsAdapter, Boolean> {
    public static final PreviousRowFunction INSTANCE = new PreviousRowFunction();

    @Override
    public Boolean apply(RowsAdapter adapter) {
        boolean hasPrevious = adapter.selectedRow > 0;
        if (hasPrevious) {
            // Decrements first and then notifies the new row, so the old row is selectedRow + 1;
            // for example, from row 3, rows 2 and 3 redraw.
            adapter.notifyItemChanged(--adapter.selectedRow);
            adapter.notifyItemChanged(adapter.selectedRow + 1);
        }
        return hasPrevious;
    }
}
