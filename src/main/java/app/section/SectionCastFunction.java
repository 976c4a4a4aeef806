package app.section;

import java8.util.function.Function;

import app.core.ui.list.ItemAdapter;
import app.core.ui.list.RowsAdapter;

/**
 * Converts the base adapter into the implementation used by the
 * fragment.
 */
public final class SectionCastFunction implements Function<ItemAdapter, RowsAdapter> {
	public static final SectionCastFunction INSTANCE = new SectionCastFunction();

	@Override
	public RowsAdapter apply(ItemAdapter adapter) {
		// Throws ClassCastException for other adapter types. In onSelect, SectionInstancePredicate
		// runs first.
		return (RowsAdapter) adapter;
	}
}
