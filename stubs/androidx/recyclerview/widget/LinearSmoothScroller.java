/* Stand-in for androidx.recyclerview.widget.LinearSmoothScroller: speed and snap of a smooth scroll. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public static final int SNAP_TO_START = -1, SNAP_TO_ANY = 0;
    private final DisplayMetrics metrics;

    public LinearSmoothScroller(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    /**
     * Always any here; AndroidX picks start or end from the scroll direction once known.
     */
    protected int getVerticalSnapPreference() {
        return SNAP_TO_ANY;
    }

    protected int getHorizontalSnapPreference() {
        return SNAP_TO_ANY;
    }

    /** Milliseconds to scroll dx pixels. */
    final int time(int dx) {
        return (int) Math.ceil(Math.abs(dx) * calculateSpeedPerPixel(metrics));
    }

    final int snap(boolean vertical) {
        return vertical ? getVerticalSnapPreference() : getHorizontalSnapPreference();
    }
}
