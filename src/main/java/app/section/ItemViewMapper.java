/*
 * Maps a RecyclerView view holder to its item view; it has no state, so the single INSTANCE can
 * serve every caller.
 */
package app.section;

import java8.util.function.Function;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewMapper implements Function {
    public static final ItemViewMapper INSTANCE = new ItemViewMapper();

    public ItemViewMapper() {
    }

    @Override
    public final Object apply(Object o) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) o;
        return holder.itemView;
    }
}
