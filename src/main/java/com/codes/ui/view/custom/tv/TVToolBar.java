package com.codes.ui.view.custom.tv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The TV screen's top bar. */
public class TVToolBar extends LinearLayout {

    public TVToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Folds the bar away, leaving its space to the rows. */
    public void collapse() {
        setVisibility(GONE);
    }
}
