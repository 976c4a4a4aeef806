/*
 * Smooth scroller that aligns the target's start edge with the list's start on both axes, at a
 * fixed physical speed.
 */
package app.core.ui.widget.recycler.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** Smoothly brings a row to the top of the list. */
public class RowSmoothScroller extends LinearSmoothScroller {

    public RowSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics metrics) {
        // Milliseconds per pixel, giving 60 ms per inch on any density. Example: at 320 dpi this
        // is 0.1875 ms per px.
        return 60f / metrics.densityDpi;
    }
}
