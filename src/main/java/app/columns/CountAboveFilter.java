package app.columns;

import java8.util.function.Predicate;

import app.core.ui.list.ItemAdapter;

public final class CountAboveFilter implements Predicate {
    public final int limit;

    @Override
    public final boolean test(Object itemAdapter) {
        int i = this.limit;
        // Strictly greater, so an adapter holding exactly limit items fails.
        return ((ItemAdapter) itemAdapter).size() > i;
    }

    public CountAboveFilter(int i) {
        this.limit = i;
    }
}
