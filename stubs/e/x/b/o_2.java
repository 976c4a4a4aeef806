/* Stand-in for androidx.recyclerview.widget.LinearSmoothScroller (renamed e.x.b.o_2): target, speed and snap of a smooth scroll. */
package e.x.b;

import android.content.Context;
import android.util.DisplayMetrics;

public class o_2 {
    public static final int SNAP_TO_START = -1, SNAP_TO_ANY = 0;
    /** The target position. */
    public int a_4 = -1;
    private final DisplayMetrics metrics;

    public o_2(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    protected int getVerticalSnapPreference() {
        return SNAP_TO_ANY;
    }

    protected int getHorizontalSnapPreference() {
        return SNAP_TO_ANY;
    }

    /** Milliseconds to scroll dx pixels. */
    public final int time(int dx) {
        return (int) Math.ceil(Math.abs(dx) * calculateSpeedPerPixel(metrics));
    }

    public final int snap(boolean vertical) {
        return vertical ? getVerticalSnapPreference() : getHorizontalSnapPreference();
    }
}
