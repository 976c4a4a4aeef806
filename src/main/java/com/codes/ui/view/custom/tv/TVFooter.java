package com.codes.ui.view.custom.tv;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** The TV screen's bottom line: the label of the focused item. */
public class TVFooter extends TextView {

    public TVFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
