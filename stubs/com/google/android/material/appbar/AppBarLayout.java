/* Stand-in for com.google.android.material.appbar.AppBarLayout: a vertical bar that slides up (all but its last child) and reports its offset. */
package com.google.android.material.appbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    /** The offset listeners. */
    public final List<BaseOnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset, reported = Integer.MIN_VALUE;
    private ValueAnimator animator;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /** Slides the bar fully open, or up by the height of all its children but the last, through its top margin. */
    public void setExpanded(boolean expanded) {
        int range = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            range += getChildAt(i).getHeight();
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, expanded ? 0 : -range);
        animator.addUpdateListener(va -> {
            int o = (Integer) va.getAnimatedValue();
            ((MarginLayoutParams) getLayoutParams()).topMargin += o - offset;
            offset = o;
            requestLayout();
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (reported != offset) {
            reported = offset;
            for (BaseOnOffsetChangedListener listener : new ArrayList<>(listeners)) {
                listener.onOffsetChanged(this, offset);
            }
        }
    }

    public interface BaseOnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public interface OnOffsetChangedListener extends BaseOnOffsetChangedListener {
    }
}
