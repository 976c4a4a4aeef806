package app.ui.favorites;

import app.catalog.Video;
import app.catalog.Visitable;

/**
 * Casts each item to Video and never checks the type, so any other Visitable throws
 * ClassCastException.
 */
public final class ItemCaster implements i.a.i0.g_2<Visitable, Video> {
    public static final ItemCaster INSTANCE = new ItemCaster();

    @Override
    public final Video apply(Visitable item) {
        return (Video) item;
    }
}
