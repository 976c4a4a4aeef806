/*
 * Accepts a Visitable only when its content type is exactly ContentType.VIDEO; any non-Visitable
 * object throws ClassCastException.
 */
package app.ui.favorites;

import java8.util.function.Predicate;

import app.catalog.ContentType;
import app.catalog.Visitable;

public final class IsVideoPredicate implements Predicate {
    public static final IsVideoPredicate INSTANCE = new IsVideoPredicate();

    @Override
    public final boolean test(Object obj) {
        Visitable visitable = (Visitable) obj;
        return visitable.getContentType() == ContentType.VIDEO;
    }
}
