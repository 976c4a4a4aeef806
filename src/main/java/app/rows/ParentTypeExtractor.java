package app.rows;

import java8.util.function.Function;

import java.util.Map;

public final class ParentTypeExtractor implements Function<Map<String, String>, String> {
    public static final ParentTypeExtractor INSTANCE = new ParentTypeExtractor();

    /**
     * Returns null when the key is absent; ParentTypeFilter screens such maps out.
     */
    @Override public String apply(final Map<String, String> obj) {
        return obj.get("parent_type");
    }
}
