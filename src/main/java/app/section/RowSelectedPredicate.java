package app.section;

import i.a.i0.n_2;

public final class RowSelectedPredicate implements n_2<Boolean> {
    public static final RowSelectedPredicate INSTANCE = new RowSelectedPredicate();

    @Override
    public boolean test(Boolean selected) {
        return selected;
    }
}
