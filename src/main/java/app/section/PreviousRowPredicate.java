/*
 * Passes a Boolean through unchanged, so false or unboxing null decides the result.
 */
package app.section;

import java8.util.function.Predicate;

public final class PreviousRowPredicate implements Predicate<Boolean> {
	public static final PreviousRowPredicate INSTANCE = new PreviousRowPredicate();

	@Override
	public boolean test(Boolean flag) {
		return flag;
	}
}
