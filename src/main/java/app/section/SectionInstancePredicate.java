package app.section;

import app.core.ui.list.ItemAdapter;
import app.core.ui.list.RowsAdapter;

import java8.util.function.Predicate;

/**
 * Matches a base adapter against the intended implementation of the fragment.
 */
public final class SectionInstancePredicate implements Predicate<ItemAdapter> {
	public static final SectionInstancePredicate INSTANCE = new SectionInstancePredicate();

	@Override
	public boolean test(ItemAdapter adapter) {
		// False for null, so the later cast in SectionCastFunction cannot fail.
		return adapter instanceof RowsAdapter;
	}
}
