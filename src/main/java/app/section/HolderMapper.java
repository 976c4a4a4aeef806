package app.section;

import java8.util.function.Function;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds no state, so the single INSTANCE can be reused everywhere.
 */
public final class HolderMapper implements Function {
    public static final HolderMapper INSTANCE = new HolderMapper();

    public HolderMapper() {
    }

    @Override
    public final Object apply(Object o) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) o;
        return holder.itemView;
    }
}
