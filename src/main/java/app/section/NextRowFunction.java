package app.section;

import app.core.ui.list.RowsAdapter;

import java8.util.function.Function;

/**
 * Advances the row selection and determines whether the guard condition will
 * match.
 */
public final class NextRowFunction implements Function<RowsAdapter, Boolean> {
	public static final NextRowFunction INSTANCE = new NextRowFunction();

	@Override
	public Boolean apply(RowsAdapter adapter) {
		final int rowIndex = adapter.selectedRow;
		// True only below the last row. With 5 rows, row 3 advances to 4, but row 4 stays.
		final boolean hasNext = rowIndex < (adapter.getItemCount() - 1);

		if (hasNext) {
			adapter.notifyItemChanged(++adapter.selectedRow);
			adapter.notifyItemChanged(adapter.selectedRow - 1);
		}

		return hasNext;
	}
}
