package app.rows;

import app.ui.helper.slider.SliderAdapter;

import i.a.i0.g_2;

/** The entry on the tapped page, the current one. */
public final class ClickedSlideMapper implements g_2<SliderAdapter, Object> {
    public final SliderFragment fragment;

    public ClickedSlideMapper(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(SliderAdapter adapter) {
        return adapter.itemAt(fragment.pager.getCurrentItem());
    }
}
