package app.catalog;

/** A catalog entry that holds other entries (shows, collections, playlists). */
public abstract class ContentCollection extends MediaItem {
    private int itemCount;

    public int getItemCount() {
        return itemCount;
    }
}
