package app.core.event.tv;

import app.catalog.MediaItem;

/** The TV focus moved to an item; the footer shows its label. */
public class FooterUpdateEvent {
    public final MediaItem item;

    public FooterUpdateEvent(MediaItem item) {
        this.item = item;
    }
}
