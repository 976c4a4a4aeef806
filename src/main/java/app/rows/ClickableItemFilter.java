package app.rows;

import app.catalog.MediaItem;
import app.core.common.access.AccessChecker;

import i.a.i0.n_2;

/** Only items the user may open. */
public final class ClickableItemFilter implements n_2<MediaItem> {
    public final SliderFragment fragment;

    public ClickableItemFilter(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(MediaItem item) {
        return !AccessChecker.isRestricted(fragment.z1(), item);
    }
}
