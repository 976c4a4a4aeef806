/*
 * Centered text on an amber rounded background; setLevel shows the level's name, or a numbered
 * string from resources when the name is null.
 */
package com.codes.ui.view.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.kidzbop.plus.R;

import app.model.level.Level;
import app.util.ViewUtils;

/** A rounded badge naming the level the user reached ("Level 3" when it has no name). */
public class LevelBadge extends TextView {

    public LevelBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = ViewUtils.dpToPx(6);
        // Horizontal padding is twice the vertical: 12 dp left and right, 6 dp top and bottom.
        setPadding(2 * pad, pad, 2 * pad, pad);
        GradientDrawable pill = new GradientDrawable();
        pill.setColor(0xFFFFC107);
        pill.setCornerRadius(ViewUtils.dpToPx(12));
        setBackground(pill);
    }

    public void setLevel(Level level) {
        // The level must not be null; an empty, non-null name is shown as it is.
        setText(level.getName() != null ? level.getName() : getResources().getString(R.string.level_number, level.getNumber()));
    }
}
