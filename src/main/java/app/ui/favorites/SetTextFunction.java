/*
 * Sets each item's parent id to the stored text and returns the same item, so it can be used as a
 * mapping step.
 */
package app.ui.favorites;

import java8.util.function.Function;

import app.catalog.MediaItem;

public final class SetTextFunction implements Function {
    public final String text;

    public SetTextFunction(String text) {
        this.text = text;
    }

    @Override
    public final Object apply(Object obj) {
        String text = this.text;
        MediaItem mediaItem = (MediaItem) obj;
        mediaItem.setParentId(text);
        return mediaItem;
    }
}
