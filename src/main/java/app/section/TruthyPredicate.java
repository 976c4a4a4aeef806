package app.section;

import i.a.i0.n_2;

/**
 * Matches the guard condition on a guarded block.
 */
public final class TruthyPredicate implements n_2<Boolean> {
	public static final TruthyPredicate INSTANCE = new TruthyPredicate();

	@Override
	public boolean test(Boolean guard) {
		// Unboxes, so a null guard throws NullPointerException.
		return guard;
	}
}
