/*
 * Makes one label view for each category passed in and appends it to the host cue's categories
 * container, using the host's colors and spacing.
 */
package app.playback.cue;

import android.widget.TextView;

import app.core.catalog.cue.ProductCategory;
import app.util.ViewHelper;
import app.util.ViewUtils;

import java8.util.function.Consumer;

/** Adds a category's label to the cue. */
public final class CategoryBinder implements Consumer<ProductCategory> {
    public final ProductCueFragment host;

    public CategoryBinder(ProductCueFragment host) {
        this.host = host;
    }

    @Override
    public void accept(ProductCategory category) {
        TextView label = new TextView(host.getContext());
        label.setText(category.getName());
        label.setTextColor(host.textColor);
        // The background is the accent color at 30 percent alpha.
        label.setBackgroundColor(ViewUtils.withAlpha(host.accentColor, 0.3f));
        // Padding is half the host's spacing, so a spacing of 16 px gives 8 px.
        ViewHelper.setPadding(label, host.spacing / 2);
        // Labels appear in the order the categories are passed in.
        host.categoriesContainer.addView(label);
    }
}
