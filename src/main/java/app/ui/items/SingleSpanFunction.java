/*
 * Tells whether a grid layout manager has a single span, so that each row holds one item; the
 * manager must not be null.
 */
package app.ui.items;

import androidx.recyclerview.widget.GridLayoutManager;

import java8.util.function.Function;

public final class SingleSpanFunction implements Function<GridLayoutManager, Boolean> {
    public static final SingleSpanFunction INSTANCE = new SingleSpanFunction();

    @Override
    public Boolean apply(GridLayoutManager manager) {
        return manager.getSpanCount() == 1;
    }
}
