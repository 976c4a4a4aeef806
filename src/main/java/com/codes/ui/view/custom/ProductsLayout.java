/*
 * Holds the style values cells use (spacing, colors, the app's text style) and builds badge and
 * product views with matching layout params. select marks one child as selected and records its
 * index.
 */
package com.codes.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.catalog.cue.ProductItem;
import app.core.settings.DisplaySettings;
import app.util.ViewUtils;

import com.codes.app.App;
import com.kidzbop.plus.R;

import java.util.ArrayList;
import java.util.List;

/** A row of product cells (filled by the cue's binder); one cell is selected at a time. */
public class ProductsLayout extends LinearLayout {
    public List<ProductItem> items = new ArrayList<>();
    public int spacing, accentColor, strokeColor, textColor;
    public int selectedIndex = -1;
    /**
     * Read when the layout is created, so App.instance and its services must exist by then.
     */
    public DisplaySettings.TextStyle font = App.instance.services.getDisplaySettings().getTextStyle();
    public float textSize = font.size;
    /**
     * Never below the base size: with size 14 and a max of 12, this gives 14.
     */
    public float maxTextSize = Math.max(font.maxTextSize, font.size);

    public ProductsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A small label at the cell's top end. */
    public View createBadgeView(String badge, ViewGroup parent) {
        TextView view = new TextView(getContext());
        view.setText(badge);
        view.setTextColor(textColor);
        view.setBackgroundColor(accentColor);
        view.setPadding(spacing / 2, 0, spacing / 2, 0);
        // Inside a RelativeLayout the badge sits at the parent's end; in any other parent it just
        // wraps its content.
        view.setLayoutParams(parent instanceof RelativeLayout ? ruleParams(RelativeLayout.ALIGN_PARENT_END) : wrapParams());
        return view;
    }

    /** The product's lock state ("Locked" until the store reports it bought); a single product's card adds its title and subtitle. */
    public View createProductView(ProductItem product, boolean single) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(single ? wrapParams() : ruleParams(RelativeLayout.ALIGN_PARENT_BOTTOM));
        // A single product gets three lines (title, subtitle, then the lock line, marked by null);
        // otherwise the one-element array holds only null, so just the lock line is built.
        for (CharSequence text : single ? new CharSequence[] {product.getTitle(), product.getSubtitle(), null} : new CharSequence[1]) {
            TextView line = new TextView(getContext());
            ViewUtils.applyTextStyle(line, font, textColor);
            line.setGravity(Gravity.CENTER);
            if (text != null) {
                line.setText(text);
            } else {
                // The lock line carries the productLock id so it can be looked up in the cell.
                line.setId(R.id.productLock);
                // A selected product counts as owned.
                line.setText(product.isSelected() ? R.string.product_owned : R.string.product_locked);
            }
            view.addView(line);
        }
        return view;
    }

    public RelativeLayout.LayoutParams ruleParams(int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        // A bottom rule also centers horizontally, so the product view sits at the bottom middle.
        if (rule == RelativeLayout.ALIGN_PARENT_BOTTOM) params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return params;
    }

    public LinearLayout.LayoutParams wrapParams() {
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public void select(View cell) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every other child is deselected; if cell is not a child, nothing is selected and
            // selectedIndex keeps its old value.
            getChildAt(i).setSelected(getChildAt(i) == cell);
            if (getChildAt(i) == cell) selectedIndex = i;
        }
    }
}
