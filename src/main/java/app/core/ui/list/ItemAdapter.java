package app.core.ui.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.MediaItem;
import app.core.ui.adapter.AdapterFactory;
import app.ui.items.ItemRowHolder;

import java.util.ArrayList;
import java.util.List;

/** Catalog items shown in the holders its factory makes; when the last item shows and there is more, asks the load-more listener for the next page. */
public class ItemAdapter extends RecyclerView.Adapter<ItemRowHolder> {

    /** Loads the page of items that starts at start. */
    public interface Listener {
        void loadItems(int start);
    }

    public final List<Object> items = new ArrayList<>();
    public boolean hasMore;
    /** How many items of the server's list are loaded (rows count it themselves). */
    public int loadedCount;
    public Listener loadMoreListener;
    private final AdapterFactory factory;

    public ItemAdapter(AdapterFactory factory) {
        this.factory = factory;
    }

    public MediaItem getItem(int position) {
        return (MediaItem) items.get(position);
    }

    public int size() {
        return items.size();
    }

    public void add(Object item) {
        items.add(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return factory.getViewType(getItem(position));
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return factory.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        holder.bind(position, getItem(position));
        if (position == items.size() - 1 && hasMore && loadMoreListener != null) {
            // One request per page: the caller sets hasMore again when the page arrives.
            hasMore = false;
            loadMoreListener.loadItems(loadedCount > 0 ? loadedCount : items.size());
        }
    }
}
