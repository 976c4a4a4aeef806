package app.core.purchase;

import app.catalog.MediaItem;
import app.core.catalog.cue.ProductItem;

import i.a.i0.g_2;

/** A catalog item as a product. */
public final class ProductMapper implements g_2<MediaItem, ProductItem> {
    public static final ProductMapper INSTANCE = new ProductMapper();

    @Override
    public ProductItem apply(MediaItem item) {
        return new ProductItem(item);
    }
}
