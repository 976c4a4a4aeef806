/*
 * Fills a row with one checkbox and one color swatch for each option of a filter group. For each
 * option, the parsed color tints the selected icon, and a checkbox gets a checked-state drawable
 * that switches between the selected and normal icons. A full-size view in that color is then
 * added to the row's color container, so both containers gain children in the same order.
 */
package app.ui.items;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.util.ViewUtils;
import app.config.model.FilterGroup;
import app.config.model.FilterOption;
import app.config.model.DrawableFactory;

import java8.util.function.Consumer;

import java.util.Iterator;

public final class GenreChipsConsumer implements Consumer {
    public final RowModel row;

    @Override
    public final void accept(Object obj) {
        Iterator it = ((FilterGroup) obj).getOptions().iterator();
        while (it.hasNext()) {
            FilterOption filterOption = (FilterOption) it.next();
            int color = ViewUtils.parseColor(filterOption.getColor());
            Drawable icon = ViewUtils.loadIcon(this.row.itemView.getContext(), filterOption.getIcon());
            Drawable selectedIcon = ViewUtils.loadIcon(this.row.itemView.getContext(), filterOption.getSelectedIcon());
            // SRC_ATOP tints only the icon's opaque pixels with the option color, while the
            // unselected icon keeps its own colors.
            selectedIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            AppCompatCheckBox appCompatCheckBox = new AppCompatCheckBox(this.row.itemView.getContext(), null);
            appCompatCheckBox.setButtonDrawable(DrawableFactory.checkedStateDrawable(selectedIcon, icon, 400));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the first two margins use the row's detailsMargin, and the other two stay zero.
            layoutParams.setMargins(this.row.detailsMargin, this.row.detailsMargin, 0, 0);
            appCompatCheckBox.setLayoutParams(layoutParams);
            this.row.filterCheckBoxes.addView(appCompatCheckBox);
            View view = new View(this.row.itemView.getContext());
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(color);
            this.row.filterColors.addView(view);
        }
    }

    public GenreChipsConsumer(RowModel rowModel) {
        this.row = rowModel;
    }
}
