package app.ui.favorites;

import app.catalog.MediaItem;
import app.catalog.Visitable;

/**
 * Throws ClassCastException for anything that is not a MediaItem; IsPlayableItemPredicate screens
 * for this.
 */
public final class CastToMediaFunction implements i.a.i0.g_2 {
    public static final CastToMediaFunction INSTANCE = new CastToMediaFunction();

    @Override
    public final Object apply(Object obj) {
        Visitable visitable = (Visitable) obj;
        return (MediaItem) visitable;
    }
}
