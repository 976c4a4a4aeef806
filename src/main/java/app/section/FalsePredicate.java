/*
 * Unboxes the argument, so null throws NullPointerException, then rejects every value by returning
 * false.
 */
package app.section;

import java8.util.function.Predicate;

/**
 * Rejects every value.
 */
public final class FalsePredicate implements Predicate<Boolean> {
	public static final FalsePredicate INSTANCE = new FalsePredicate();

	@Override
	public boolean test(Boolean guard) {
		guard.booleanValue();
		return false;
	}
}
