package app.ui.items;

import androidx.recyclerview.widget.GridLayoutManager;

import i.a.i0.n_2;

public final class GridLayoutManagerFilter implements n_2<Object> {
    public static final GridLayoutManagerFilter INSTANCE = new GridLayoutManagerFilter();

    @Override
    public boolean test(Object manager) {
        return manager instanceof GridLayoutManager;
    }
}
