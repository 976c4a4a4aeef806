package app.core.catalog.cue;

import app.catalog.MediaItem;
import app.core.purchase.PurchaseFlow;

/** A catalog item as a product of the store (its id is the product id). */
public class ProductItem {
    public final MediaItem item;

    public ProductItem(MediaItem item) {
        this.item = item;
    }

    public String getProductId() {
        return item.getResolvedId();
    }

    public String getTitle() {
        return item.getName();
    }

    public String getSubtitle() {
        return item.getBriefOrDescription();
    }

    public String getBadge() {
        return item.getOverlayText();
    }

    /** Bought products show selected. */
    public boolean isSelected() {
        return PurchaseFlow.isOwned(getProductId());
    }
}
