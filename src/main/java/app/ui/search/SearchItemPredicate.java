/*
 * Keeps only adapters that are RowsAdapter instances; the input must be an ItemAdapter or the cast
 * fails.
 */
package app.ui.search;

import java8.util.function.Predicate;

import app.core.ui.list.ItemAdapter;
import app.core.ui.list.RowsAdapter;

/*
    Predicate for filtering search adapter items
 */
public final class SearchItemPredicate implements Predicate {
    public static final SearchItemPredicate INSTANCE = new SearchItemPredicate();

    @Override
    public boolean test(Object o) {
        ItemAdapter adapter = (ItemAdapter) o;
        return adapter instanceof RowsAdapter;
    }
}
