package app.core.purchase;

import android.content.Context;

import app.catalog.MediaItem;
import app.core.catalog.cue.ProductItem;
import app.core.common.access.AccessChecker;

import billing.StoreBilling;

import java8.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

/** Purchases through the store: the products on offer, and the request under way. */
public class PurchaseFlow {
    public Optional<PurchaseRequest> currentRequest = Optional.empty();
    public final List<ProductItem> products = new ArrayList<>();

    /** The items offered for sale: those the user may not open yet. */
    public void offer(Context context, Collection<MediaItem> items) {
        products.clear();
        for (MediaItem item : items) {
            if (AccessChecker.isRestricted(context, item)) products.add(new ProductItem(item));
        }
    }

    /** Runs the store's purchase; the request's handler, then the callback, learn whether it was paid. */
    public void purchase(String sku, PurchaseRequest request, Consumer<Boolean> callback) {
        StoreBilling.buy(sku, paid -> {
            currentRequest = Optional.empty();
            request.handler.finish(paid);
            callback.accept(paid);
        });
    }

    public static boolean isOwned(String productId) {
        return StoreBilling.owns(productId);
    }
}
