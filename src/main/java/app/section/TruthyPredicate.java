package app.section;

import java8.util.function.Predicate;

/**
 * Matches the guard condition on a guarded block.
 */
public final class TruthyPredicate implements Predicate<Boolean> {
	public static final TruthyPredicate INSTANCE = new TruthyPredicate();

	@Override
	public boolean test(Boolean guard) {
		// Unboxes, so a null guard throws NullPointerException.
		return guard;
	}
}
