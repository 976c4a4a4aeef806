/*
 * Null-tolerant helpers that set a view's padding, margins and height, read screen facts, shade a
 * view when pressed, focused or selected, and widen touch targets; enlargeHitArea defers to the
 * parent's queue and merges each child's enlarged rect into one Delegates per parent.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

/** Padding, margins, sizes and touch/focus feedback of views; every method accepts a null view. */
public final class ViewHelper {

    public static void setPadding(View view, int all) {
        setPadding(view, all, all, all, all);
    }

    /**
     * Relative padding: left becomes start and right becomes end, so in a right-to-left layout the
     * left value lands on the right side.
     */
    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            view.setPaddingRelative(left, top, right, bottom);
        }
    }

    public static void setStartPadding(View view, int start) {
        if (view != null) {
            view.setPaddingRelative(start, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        }
    }

    public static void setMargins(View view, int all) {
        setMargins(view, all, all, all, all);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params don't carry margins are left unchanged.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMargins(left, top, right, bottom);
            // Setting the params back makes the view request a new layout with the new margins.
            view.setLayoutParams(lp);
        }
    }

    public static void setHeight(View view, int height) {
        if (view != null && view.getLayoutParams() != null) {
            view.getLayoutParams().height = height;
            view.setLayoutParams(view.getLayoutParams());
        }
    }

    public static void setVisibility(View root, int id, int visibility) {
        View view = root == null ? null : root.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Screens at least 600 dp wide on their short side. */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Makes the view focusable and shades it while pressed, focused or selected. */
    public static void applyClickEffect(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        StateListDrawable shade = new StateListDrawable();
        // White at alpha 70 of 255, about 27%, drawn over the view's content.
        ColorDrawable tint = new ColorDrawable(Color.argb(70, 255, 255, 255));
        shade.addState(new int[] {android.R.attr.state_pressed}, tint);
        shade.addState(new int[] {android.R.attr.state_focused}, tint);
        shade.addState(new int[] {android.R.attr.state_selected}, tint);
        // Replaces any foreground the view had; with no default state, the shade is empty in all
        // other states.
        view.setForeground(shade);
    }

    /** Lets taps up to 12 dp around the view reach it; a later call for the view (a rebind) replaces its area. */
    public static void enlargeHitArea(View view) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        View parent = (View) view.getParent();
        // Posted, so the hit rect is read on a later main-thread turn rather than at call time,
        // when the child may not be laid out yet.
        parent.post(() -> {
            Rect area = new Rect();
            view.getHitRect(area);
            int extra = ViewUtils.dpToPx(12);
            // A negative inset grows the rect; at density 2.0, 12 dp is 24 px, so a 100×40 px rect
            // becomes 148×88.
            area.inset(-extra, -extra);
            // A plain TouchDelegate already on the parent is replaced, not merged.
            Delegates all = parent.getTouchDelegate() instanceof Delegates ? (Delegates) parent.getTouchDelegate() : new Delegates(view);
            // Keyed by view, so a rebind overwrites the old rect while keeping the child's
            // original place in the order.
            all.byView.put(view, new TouchDelegate(area, view));
            parent.setTouchDelegate(all);
        });
    }

    /** Several enlarged children of one parent. */
    private static final class Delegates extends TouchDelegate {
        final Map<View, TouchDelegate> byView = new LinkedHashMap<>();

        Delegates(View view) {
            super(new Rect(), view);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The first-added delegate that handles an event wins, so on overlap the earlier child
            // gets the touch.
            for (TouchDelegate d : byView.values()) {
                if (d.onTouchEvent(event)) {
                    return true;
                }
            }
            return false;
        }
    }
}
