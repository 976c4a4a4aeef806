/*
 * Reports a finished purchase to the user: a short toast when the product is now paid for, a
 * message dialog when it is not. Nothing is shown once the host fragment has no context, as
 * happens after it is detached.
 */
package app.playback.cue;

import android.widget.Toast;

import app.core.catalog.cue.ProductItem;
import app.core.common.Dialogs;

import com.kidzbop.plus.R;

import java.util.function.Consumer;

/** Tells the user how a product's purchase ended. */
public final class PurchaseCallback implements Consumer<Boolean> {
    public final ProductCueFragment host;
    public final ProductItem product;

    public PurchaseCallback(ProductCueFragment host, ProductItem product) {
        this.host = host;
        this.product = product;
    }

    @Override
    public void accept(Boolean paid) {
        if (host.getContext() == null) return;
        if (paid) Toast.makeText(host.getContext(), R.string.product_owned, Toast.LENGTH_SHORT).show();
        else Dialogs.showMessage(host.getContext(), R.string.purchase_unpaid);
    }
}
