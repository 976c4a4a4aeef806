package app.core.purchase;

import app.core.catalog.cue.ProductItem;

import i.a.i0.n_2;

import java.util.Set;

/** Passes the products whose id is in the set. */
public final class ProductIdFilter implements n_2<ProductItem> {
    public final Set<String> ids;

    public ProductIdFilter(Set<String> ids) {
        this.ids = ids;
    }

    @Override
    public boolean test(ProductItem product) {
        return ids.contains(product.getProductId());
    }
}
