/*
 * Passes only the exact string "showcase". The match is case-sensitive, and null or any other
 * object fails.
 */
package app.columns;

import java8.util.function.Predicate;

public final class ShowcaseFilter implements Predicate {
    public static final ShowcaseFilter instance = new ShowcaseFilter();

    @Override
    public final boolean test(Object str) {
        return "showcase".equals(str);
    }
}
