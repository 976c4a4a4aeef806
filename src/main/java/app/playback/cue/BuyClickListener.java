/*
 * Dialog button handler that buys one product. It builds a purchase request for the product and
 * the host's current item, or null when there is none. It starts the request's handler against the
 * host's view lifecycle and records the request as the purchase flow's current one. It then
 * launches the purchase with a PurchaseCallback for the same host and product.
 */
package app.playback.cue;

import java8.util.Optional;

import android.content.DialogInterface;

import app.catalog.MediaItem;
import app.core.catalog.cue.ProductItem;
import app.core.purchase.PurchaseFlow;
import app.core.purchase.PurchaseRequest;
import app.util.Helpers;

import timber.log.Timber;

public final class BuyClickListener implements DialogInterface.OnClickListener {
    public final ProductCueFragment host;
    public final ProductItem product;

    public BuyClickListener(final ProductCueFragment host, final ProductItem product) {
        this.host = host;
        this.product = product;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        Timber.d("buyWithPaymentProfile");
        final MediaItem currentItem = host.getCurrentItem().orElse(null);
        final PurchaseRequest request = new PurchaseRequest(product, currentItem);
        request.handler.start(host.getViewLifecycleOwner(), host.purchaseListener);
        final PurchaseFlow purchaseFlow = host.purchaseFlow;
        final PurchaseCallback callback = new PurchaseCallback(host, product);
        // Set before purchase is called, so the flow already holds this request when the purchase
        // starts.
        purchaseFlow.currentRequest = Optional.of(request);
        final ProductItem requestProduct = request.product;
        purchaseFlow.purchase(Helpers.purchaseParams(requestProduct, requestProduct.getProductId(), null), request, callback);
    }
}
