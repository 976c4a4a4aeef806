/*
 * Looks up the adapter entry at the pager's current index. It reads the slider's pager directly,
 * so that pager must not be null when this runs.
 */
package app.rows;

import app.ui.helper.slider.SliderAdapter;

import java8.util.function.Function;

/** The entry on the slider's current page. */
public final class CurrentSlideMapper implements Function<SliderAdapter, Object> {
    public final SliderFragment fragment;

    public CurrentSlideMapper(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(SliderAdapter adapter) {
        return adapter.itemAt(fragment.pager.getCurrentItem());
    }
}
