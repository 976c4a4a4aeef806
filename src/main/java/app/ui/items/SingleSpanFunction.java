package app.ui.items;

import androidx.recyclerview.widget.GridLayoutManager;

import i.a.i0.g_2;

public final class SingleSpanFunction implements g_2<GridLayoutManager, Boolean> {
    public static final SingleSpanFunction INSTANCE = new SingleSpanFunction();

    @Override
    public Boolean apply(GridLayoutManager manager) {
        return manager.getSpanCount() == 1;
    }
}
