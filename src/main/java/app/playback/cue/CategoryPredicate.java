package app.playback.cue;

import app.core.catalog.cue.ProductCategory;

import java8.util.function.Predicate;

/** A category that must be chosen (the cue cannot be closed). */
public final class CategoryPredicate implements Predicate<ProductCategory> {
    public static final CategoryPredicate INSTANCE = new CategoryPredicate();

    @Override
    public boolean test(ProductCategory category) {
        return category.isRequired();
    }
}
