package app.core.purchase;

import app.core.catalog.cue.ProductItem;

import java8.util.function.Predicate;

import java.util.Set;

/** Passes the products whose id is in the set. */
public final class ProductIdFilter implements Predicate<ProductItem> {
    public final Set<String> ids;

    public ProductIdFilter(Set<String> ids) {
        this.ids = ids;
    }

    @Override
    public boolean test(ProductItem product) {
        return ids.contains(product.getProductId());
    }
}
