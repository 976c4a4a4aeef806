package app.screen.model;

import app.catalog.Category;

public final class UiUtils {
    /** A category's link: the section of that category (its id is the category's name). */
    public static String categoryLink(Category category) {
        return "nav://" + category.getName();
    }
}
