/*
 * Maps the theme's search-highlight Boolean to a background colour int: a fixed colour when true,
 * transparent otherwise.
 */
package app.ui.search;

import android.graphics.Color;

import java8.util.function.Function;

public final class SelectedColorMapper implements Function {
    public static final SelectedColorMapper INSTANCE = new SelectedColorMapper();

    @Override
    public Object apply(Object searchActive) {
        // TODO make color a variable
        return ((Boolean) searchActive).booleanValue() ? -1052689 : Color.TRANSPARENT;
    }
}
