package e.d0;

import app.core.catalog.cue.ProductItem;

/** Purchase and section helpers. */
public final class a {

    /** The store's purchase parameters for the product: its id, with the offer when one is chosen. */
    public static String d(ProductItem product, String productId, String offer) {
        return offer == null ? productId : productId + ":" + offer;
    }

    /** A section is ready for its columns once it has groups. */
    public static boolean s(app.data.model.Section section) {
        return !section.getGroups().isEmpty();
    }
}
