package e.d0;

import app.core.catalog.cue.ProductItem;

/** Purchase helpers. */
public final class a {

    /** The store's purchase parameters for the product: its id, with the offer when one is chosen. */
    public static String d(ProductItem product, String productId, String offer) {
        return offer == null ? productId : productId + ":" + offer;
    }
}
