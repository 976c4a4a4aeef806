/*
 * Casts an ItemAdapter to RowsAdapter for onRowsReady's Optional chain, after SearchItemPredicate
 * has filtered.
 */
package app.ui.search;

import java8.util.function.Function;

import app.core.ui.list.ItemAdapter;
import app.core.ui.list.RowsAdapter;

public final class SearchItemCaster implements Function {
    public static final SearchItemCaster INSTANCE = new SearchItemCaster();

    @Override
    public Object apply(Object o) {
        ItemAdapter adapter = (ItemAdapter) o;
        return (RowsAdapter) adapter;
    }
}
