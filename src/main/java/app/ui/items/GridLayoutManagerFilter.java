/*
 * Passes an object only when it is a GridLayoutManager; null and any other layout manager fail the
 * test.
 */
package app.ui.items;

import androidx.recyclerview.widget.GridLayoutManager;

import java8.util.function.Predicate;

public final class GridLayoutManagerFilter implements Predicate<Object> {
    public static final GridLayoutManagerFilter INSTANCE = new GridLayoutManagerFilter();

    @Override
    public boolean test(Object manager) {
        return manager instanceof GridLayoutManager;
    }
}
