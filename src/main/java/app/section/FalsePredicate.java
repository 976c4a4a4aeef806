package app.section;

import i.a.i0.n_2;

/**
 * Rejects every value.
 */
public final class FalsePredicate implements n_2<Boolean> {
	public static final FalsePredicate INSTANCE = new FalsePredicate();

	@Override
	public boolean test(Boolean guard) {
		// Unboxing still throws for null before the value is ignored.
		guard.booleanValue();
		return false;
	}
}
