/*
 * Passes only LinearLayoutManager instances. GridLayoutManager extends LinearLayoutManager, so
 * grid managers pass as well.
 */
package app.columns;

import java8.util.function.Predicate;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LinearLayoutFilter implements Predicate {
    public static final LinearLayoutFilter instance = new LinearLayoutFilter();

    @Override
    public final boolean test(Object it) {
        return it instanceof LinearLayoutManager;
    }
}
