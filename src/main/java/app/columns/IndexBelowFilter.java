package app.columns;

import app.ui.favorites.BaseItemListFragment;

public final class IndexBelowFilter implements i.a.i0.n_2 {
    public final ColumnFragment fragment;

    @Override
    public final boolean test(Object num) {
        BaseItemListFragment baseItemListFragment = this.fragment;
        Integer index = (Integer) num;
        // Only the upper bound is checked against the current size, so negative indices also pass.
        return index.intValue() < baseItemListFragment.adapter.size();
    }

    public IndexBelowFilter(ColumnFragment columnFragment) {
        this.fragment = columnFragment;
    }
}
