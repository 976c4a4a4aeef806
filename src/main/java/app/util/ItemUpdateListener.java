package app.util;

/** Told when an item shown on the screen changed. */
public interface ItemUpdateListener {
    void onItemUpdated(String id);
}
