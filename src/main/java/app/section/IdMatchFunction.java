/*
 * Tests whether a given string equals the id captured at construction.
 */
package app.section;

import java8.util.function.Function;

public final class IdMatchFunction implements Function<String, Boolean> {
    public final String id;

    public IdMatchFunction(String id) {
        this.id = id;
    }

    @Override
    public Boolean apply(String other) {
        // equals is called on the argument, so a null argument throws, while a null id only gives
        // false.
        return other.equals(id);
    }
}
