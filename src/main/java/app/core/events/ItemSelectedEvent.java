package app.core.events;

import app.catalog.Visitable;

/** A list selected an item. */
public class ItemSelectedEvent {
    public final Visitable item;

    public ItemSelectedEvent(Visitable item) {
        this.item = item;
    }
}
