/*
 * Forwards every click to the layout's select with the tapped view, so the layout decides which
 * cell becomes selected.
 */
package app.core.ui.view.listener;

import android.view.View;

import com.codes.ui.view.custom.ProductsLayout;

/** Selects the tapped product cell. */
public final class ProductClickListener implements View.OnClickListener {
    public final ProductsLayout layout;

    public ProductClickListener(ProductsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.select(view);
    }
}
