/*
 * Maps each MediaItem to a new ProductItem wrapping it; the shared INSTANCE keeps no state and
 * serves as the mapping function.
 */
package app.core.purchase;

import app.catalog.MediaItem;
import app.core.catalog.cue.ProductItem;

import java8.util.function.Function;

/** A catalog item as a product. */
public final class ProductMapper implements Function<MediaItem, ProductItem> {
    public static final ProductMapper INSTANCE = new ProductMapper();

    @Override
    public ProductItem apply(MediaItem item) {
        return new ProductItem(item);
    }
}
