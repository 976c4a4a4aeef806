package app.section;

import app.core.ui.list.RowsAdapter;

import java8.util.function.Function;

/** Selects the row at the position; false when there is no such row. */
public final class SelectRowFunction implements Function<RowsAdapter, Boolean> {
    public final int position;

    public SelectRowFunction(int position) {
        this.position = position;
    }

    @Override
    public Boolean apply(RowsAdapter adapter) {
        if (position < 0 || position >= adapter.getItemCount()) return false;
        int old = adapter.selectedRow;
        adapter.selectedRow = position;
        adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(position);
        return true;
    }
}
