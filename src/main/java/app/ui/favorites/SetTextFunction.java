package app.ui.favorites;

import app.catalog.MediaItem;

/**
 * Mutates and returns the same item rather than a copy, so every mapped item gets identical text.
 */
public final class SetTextFunction implements i.a.i0.g_2 {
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
