package com.codes.ui.view.custom.tv;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

/** The TV rows column: child 0 is a header space, D-pad up/down moves the selection across the visible rows and scrolls the selected one to scrollOffset. */
public class TVSectionLinearLayout extends LinearLayout {

    public interface NavigationListener {
        /** Up was pressed on the first row. */
        void onNavigationEnd();
    }

    public int startIndex = 1, scrollOffset, scrollDuration;
    private int selected = 1;
    private NavigationListener listener;
    private final Space header;

    public TVSectionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new Space(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /** Rows below the screen keep their height: the rows are measured unbounded, the column keeps the height it is given. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getMeasuredWidth(), resolveSize(getMeasuredHeight(), heightMeasureSpec));
    }

    public void setNavigationListener(NavigationListener listener) {
        this.listener = listener;
    }

    public void setHeaderItemHeight(int height) {
        header.getLayoutParams().height = height;
        header.requestLayout();
        scrollOffset = height;
    }

    public void setSelectedItem(int index) {
        selected = index;
    }

    /** Gives the focus to the selected row. */
    public void updateFocus() {
        View child = getChildAt(selected);
        if (child != null && child.getVisibility() == VISIBLE) {
            child.requestFocus();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        int key = event.getKeyCode();
        if (event.getAction() != KeyEvent.ACTION_DOWN || key != KeyEvent.KEYCODE_DPAD_UP && key != KeyEvent.KEYCODE_DPAD_DOWN) {
            return false;
        }
        int step = key == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1;
        for (int i = selected + step; i >= startIndex && i < getChildCount(); i += step) {
            if (getChildAt(i).getVisibility() == VISIBLE) {
                selected = i;
                View child = getChildAt(i);
                ObjectAnimator.ofInt(this, "scrollY", Math.max(0, (int) child.getY() - scrollOffset)).setDuration(scrollDuration).start();
                updateFocus();
                return true;
            }
        }
        if (step < 0 && listener != null) {
            listener.onNavigationEnd();
        }
        return false;
    }
}
