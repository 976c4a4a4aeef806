/*
 * Keeps only the items that the access check does not restrict for the slider's context.
 * requireContext throws when the fragment is not attached, so this must run while the slider is
 * attached.
 */
package app.rows;

import app.catalog.MediaItem;
import app.core.common.access.AccessChecker;

import java8.util.function.Predicate;

/** Only items the user may open. */
public final class ClickableItemFilter implements Predicate<MediaItem> {
    public final SliderFragment fragment;

    public ClickableItemFilter(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(MediaItem item) {
        return !AccessChecker.isRestricted(fragment.requireContext(), item);
    }
}
