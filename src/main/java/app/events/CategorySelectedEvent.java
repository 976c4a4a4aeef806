package app.events;

import app.catalog.Category;

/** A category was picked in a column that selects categories rather than opening them. */
public class CategorySelectedEvent {
    public final Category category;

    public CategorySelectedEvent(Category category) {
        this.category = category;
    }
}
