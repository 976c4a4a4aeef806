package app.ui.items;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java8.util.function.Function;

/** The layout manager as a grid, or null when it is not one. */
public final class GridLayoutManagerCast implements Function<RecyclerView.LayoutManager, GridLayoutManager> {
    public static final GridLayoutManagerCast INSTANCE = new GridLayoutManagerCast();

    @Override
    public GridLayoutManager apply(RecyclerView.LayoutManager manager) {
        return manager instanceof GridLayoutManager ? (GridLayoutManager) manager : null;
    }
}
