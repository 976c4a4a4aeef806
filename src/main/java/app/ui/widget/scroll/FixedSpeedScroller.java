/*
 * A Scroller that runs each startScroll over its own duration field, ignoring the duration the
 * caller passes.
 */
package app.ui.widget.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** A scroller whose scrolls all take duration ms. */
public class FixedSpeedScroller extends Scroller {
    /**
     * Milliseconds, read at each start, so a change affects only later scrolls.
     */
    public int duration = 250;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
