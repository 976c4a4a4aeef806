/*
 * Casts each Visitable to Video for stream mapping; a non-Video element throws ClassCastException.
 */
package app.ui.favorites;

import java8.util.function.Function;

import app.catalog.Video;
import app.catalog.Visitable;

public final class ItemCaster implements Function<Visitable, Video> {
    public static final ItemCaster INSTANCE = new ItemCaster();

    @Override
    public final Video apply(Visitable item) {
        return (Video) item;
    }
}
