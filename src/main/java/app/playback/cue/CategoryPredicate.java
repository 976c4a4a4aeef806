package app.playback.cue;

import app.core.catalog.cue.ProductCategory;

import i.a.i0.n_2;

/** A category that must be chosen (the cue cannot be closed). */
public final class CategoryPredicate implements n_2<ProductCategory> {
    public static final CategoryPredicate INSTANCE = new CategoryPredicate();

    @Override
    public boolean test(ProductCategory category) {
        return category.isRequired();
    }
}
