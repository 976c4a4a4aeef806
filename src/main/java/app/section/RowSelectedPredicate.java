/*
 * Passes a Boolean through as the test result; unboxing a null flag throws.
 */
package app.section;

import java8.util.function.Predicate;

public final class RowSelectedPredicate implements Predicate<Boolean> {
    public static final RowSelectedPredicate INSTANCE = new RowSelectedPredicate();

    @Override
    public boolean test(Boolean selected) {
        return selected;
    }
}
