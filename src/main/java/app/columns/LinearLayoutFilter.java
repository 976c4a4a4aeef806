package app.columns;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Passes only LinearLayoutManager instances, GridLayoutManager included since it extends it; null
 * fails.
 */
public final class LinearLayoutFilter implements i.a.i0.n_2 {
    public static final LinearLayoutFilter instance = new LinearLayoutFilter();

    @Override
    public final boolean test(Object it) {
        return it instanceof LinearLayoutManager;
    }
}
