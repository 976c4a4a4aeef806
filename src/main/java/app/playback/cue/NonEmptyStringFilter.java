/*
 * Predicate that accepts strings that are neither null nor empty, per TextUtils.isEmpty;
 * non-String arguments fail the cast.
 */
package app.playback.cue;

import android.text.TextUtils;

import java8.util.function.Predicate;

public final class NonEmptyStringFilter implements Predicate {
    public static final NonEmptyStringFilter INSTANCE = new NonEmptyStringFilter();

    @Override
    public final boolean test(final Object value) {
        return !TextUtils.isEmpty((String) value);
    }
}
