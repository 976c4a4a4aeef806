/*
 * Maps the slider adapter to the entry at the pager's current index, which is the page that was
 * tapped; the slider's pager must already be set.
 */
package app.rows;

import app.ui.helper.slider.SliderAdapter;

import java8.util.function.Function;

/** The entry on the tapped page, the current one. */
public final class ClickedSlideMapper implements Function<SliderAdapter, Object> {
    public final SliderFragment fragment;

    public ClickedSlideMapper(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(SliderAdapter adapter) {
        return adapter.itemAt(fragment.pager.getCurrentItem());
    }
}
