package app.section;

import java8.util.function.Predicate;

public final class TruthyPredicate2 implements Predicate<Boolean> {
	public static final TruthyPredicate2 INSTANCE = new TruthyPredicate2();

	@Override
	public boolean test(Boolean flag) {
		// Unboxing throws for a null flag. onUp uses this to drop false results.
		return flag;
	}
}
