/*
 * Passes an Integer only when it is below the size of the fragment's adapter, read at each call.
 * With 5 items, indexes 0 to 4 pass and 5 fails.
 */
package app.columns;

import java8.util.function.Predicate;

import app.ui.favorites.BaseItemListFragment;

public final class IndexBelowFilter implements Predicate {
    public final ColumnFragment fragment;

    @Override
    public final boolean test(Object num) {
        BaseItemListFragment baseItemListFragment = this.fragment;
        Integer index = (Integer) num;
        return index.intValue() < baseItemListFragment.adapter.size();
    }

    public IndexBelowFilter(ColumnFragment columnFragment) {
        this.fragment = columnFragment;
    }
}
