/*
 * Accepts a Visitable only when it is a MediaItem; null yields false, and any non-Visitable object
 * throws ClassCastException.
 */
package app.ui.favorites;

import java8.util.function.Predicate;

import app.catalog.MediaItem;
import app.catalog.Visitable;

public final class IsPlayableItemPredicate implements Predicate {
    public static final IsPlayableItemPredicate INSTANCE = new IsPlayableItemPredicate();

    @Override
    public final boolean test(Object obj) {
        Visitable visitable = (Visitable) obj;
        return visitable instanceof MediaItem;
    }
}
