/*
 * Shared stateless predicate that keeps list entries which are Video instances. A null entry tests
 * false.
 */
package app.ui.items;

import app.catalog.Video;
import app.catalog.ListEntry;

import java8.util.function.Predicate;

public final class IsVideoFilter implements Predicate {
    public static final IsVideoFilter INSTANCE = new IsVideoFilter();

    @Override
    public final boolean test(Object obj) {
        ListEntry entry = (ListEntry) obj;
        return entry instanceof Video;
    }
}
