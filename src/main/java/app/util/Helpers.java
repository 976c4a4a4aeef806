package app.util;

import app.core.catalog.cue.ProductItem;

/** Purchase and section helpers. */
public final class Helpers {

    /** The store's purchase parameters for the product: its id, with the offer when one is chosen. */
    public static String purchaseParams(ProductItem product, String productId, String offer) {
        return offer == null ? productId : productId + ":" + offer;
    }

    /** A section is ready for its columns once it has groups. */
    public static boolean isSectionReady(app.data.model.Section section) {
        return !section.getGroups().isEmpty();
    }
}
