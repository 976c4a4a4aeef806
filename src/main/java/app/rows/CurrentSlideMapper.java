package app.rows;

import app.ui.helper.slider.SliderAdapter;

import i.a.i0.g_2;

/** The entry on the slider's current page. */
public final class CurrentSlideMapper implements g_2<SliderAdapter, Object> {
    public final SliderFragment fragment;

    public CurrentSlideMapper(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(SliderAdapter adapter) {
        return adapter.itemAt(fragment.pager.getCurrentItem());
    }
}
