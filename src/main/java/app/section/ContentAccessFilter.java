/*
 * Asks AccessChecker.isRestricted about each item, using the fragment's current context, and
 * passes the item only when the answer is false.
 */
package app.section;

import java8.util.function.Predicate;

import app.catalog.MediaItem;
import app.core.common.access.AccessChecker;

// Keeps only the media items the user has access to.
public final class ContentAccessFilter implements Predicate {
    public final BaseSectionFragment fragment;

    public ContentAccessFilter(BaseSectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object o) {
        // Input that is not a MediaItem throws ClassCastException here.
        MediaItem mediaItem = (MediaItem) o;
        return !AccessChecker.isRestricted(this.fragment.getContext(), mediaItem);
    }
}
