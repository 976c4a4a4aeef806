/*
 * Passes an ItemAdapter only when it holds more items than limit. With limit 3, an adapter of 3
 * fails and one of 4 passes.
 */
package app.columns;

import java8.util.function.Predicate;

import app.core.ui.list.ItemAdapter;

public final class CountAboveFilter implements Predicate {
    public final int limit;

    @Override
    public final boolean test(Object itemAdapter) {
        return ((ItemAdapter) itemAdapter).size() > limit;
    }

    public CountAboveFilter(int limit) {
        this.limit = limit;
    }
}
