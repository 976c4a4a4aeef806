/* Stand-in for SwipyRefreshLayout (pull-to-refresh layout): the pull from the top, with its own listener type. */
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipyRefreshLayout extends SwipeRefreshLayout {

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(g_2 refreshListener) {
        setOnRefreshListener((SwipeRefreshLayout.h_2) refreshListener::p);
    }

    /** OnRefreshListener, renamed. */
    public interface g_2 {
        /** onRefresh */
        void p();
    }
}
