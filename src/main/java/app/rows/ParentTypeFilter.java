package app.rows;

import java8.util.function.Predicate;

import java.util.Map;

public final class ParentTypeFilter implements Predicate<Map<String, String>> {
    public static final ParentTypeFilter INSTANCE = new ParentTypeFilter();

    /**
     * Passes a map with a "parent_type" key, even if its value is null.
     */
    @Override public boolean test(final Map<String, String> obj) {
        return obj.containsKey("parent_type");
    }
}
