package app.ui.items;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import i.a.i0.g_2;

/** The container as a list, or null when it is not one. */
public final class RecyclerViewCast implements g_2<ViewGroup, RecyclerView> {
    public static final RecyclerViewCast INSTANCE = new RecyclerViewCast();

    @Override
    public RecyclerView apply(ViewGroup container) {
        return container instanceof RecyclerView ? (RecyclerView) container : null;
    }
}
