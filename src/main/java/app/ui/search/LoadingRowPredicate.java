/*
 * Matches rows that are LoadingRow instances; any input must first cast to BaseRow, or it throws.
 */
package app.ui.search;

import java8.util.function.Predicate;

import app.ui.row.BaseRow;
import app.ui.row.LoadingRow;

/*
    Predicate for finding search rows in the adapter
 */
public final class LoadingRowPredicate implements Predicate {
    public static final LoadingRowPredicate INSTANCE = new LoadingRowPredicate();

    @Override
    public boolean test(Object o) {
        BaseRow row = (BaseRow) o;
        return row instanceof LoadingRow;
    }
}
