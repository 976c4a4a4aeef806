package app.section;

import i.a.i0.n_2;

public final class TruthyPredicate2 implements n_2<Boolean> {
	public static final TruthyPredicate2 INSTANCE = new TruthyPredicate2();

	@Override
	public boolean test(Boolean flag) {
		// Unboxing throws for a null flag. onUp uses this to drop false results.
		return flag;
	}
}
