/*
 * Lets through only positive intervals in seconds, so zero and negative values are dropped; a null
 * Long throws when it is unboxed.
 */
package app.rows;

import java8.util.function.Predicate;

public final class SliderIntervalFilter implements Predicate<Long> {
    public static final SliderIntervalFilter INSTANCE = new SliderIntervalFilter();

    @Override
    public boolean test(Long seconds) {
        return seconds > 0;
    }
}
