package app.section;

import java8.util.function.Function;

import app.core.ui.list.ItemAdapter;
import app.core.ui.list.RowsAdapter;

/**
 * Converts the base adapter to the adapter used by the fragment.
 */
public final class SectionSelector implements Function<ItemAdapter, RowsAdapter> {
	public final BaseSectionFragment owner;

	public SectionSelector(BaseSectionFragment owner) {
		this.owner = owner;
	}

	@Override
	public RowsAdapter apply(ItemAdapter adapter) {
		// Ignores its argument and casts owner.adapter, throwing ClassCastException if that is not
		// a RowsAdapter.
		return (RowsAdapter) owner.adapter;
	}
}
