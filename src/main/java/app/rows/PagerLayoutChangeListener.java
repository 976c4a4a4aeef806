package app.rows;

import android.view.View;

/** Centres the slide width in the pager, leaving the neighbouring slides in view at the sides. */
public final class PagerLayoutChangeListener implements View.OnLayoutChangeListener {
    public final LoopingSliderFragment fragment;

    public PagerLayoutChangeListener(LoopingSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View pager, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int side = Math.max(0, (right - left - fragment.getScreenWidth()) / 2);
        if (pager.getPaddingLeft() != side) {
            pager.setPadding(side, pager.getPaddingTop(), side, pager.getPaddingBottom());
            fragment.pager.setClipToPadding(false);
        }
    }
}
