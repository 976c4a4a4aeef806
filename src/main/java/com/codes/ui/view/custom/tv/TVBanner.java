package com.codes.ui.view.custom.tv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The TV screen's banner image, shown instead of the toolbar and footer in banner mode. */
public class TVBanner extends ImageView {

    public TVBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
