package app.columns;

public final class ShowcaseFilter implements i.a.i0.n_2 {
    public static final ShowcaseFilter instance = new ShowcaseFilter();

    @Override
    public final boolean test(Object str) {
        // Exact, case-sensitive match on "showcase"; null and non-strings fail.
        return "showcase".equals(str);
    }
}
