/*
 * Casts each Visitable to MediaItem; a non-MediaItem throws ClassCastException, while null passes
 * through as null.
 */
package app.ui.favorites;

import java8.util.function.Function;

import app.catalog.MediaItem;
import app.catalog.Visitable;

public final class CastToMediaFunction implements Function {
    public static final CastToMediaFunction INSTANCE = new CastToMediaFunction();

    @Override
    public final Object apply(Object obj) {
        Visitable visitable = (Visitable) obj;
        return (MediaItem) visitable;
    }
}
