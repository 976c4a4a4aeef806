package app.events;

import app.catalog.MediaItem;

/** An item was added to or removed from the server's lists (e.g. a new or deleted comment). */
public class ContentChangedEvent {
    public final boolean added;
    public final MediaItem item;

    public ContentChangedEvent(boolean added, MediaItem item) {
        this.added = added;
        this.item = item;
    }
}
