package app.ui.items;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java8.util.function.Function;

/** The container as a list, or null when it is not one. */
public final class RecyclerViewCast implements Function<ViewGroup, RecyclerView> {
    public static final RecyclerViewCast INSTANCE = new RecyclerViewCast();

    @Override
    public RecyclerView apply(ViewGroup container) {
        return container instanceof RecyclerView ? (RecyclerView) container : null;
    }
}
