/*
 * Maps a Video to its supports("linear") result. Input of any other type throws
 * ClassCastException.
 */
package app.columns;

import java8.util.function.Function;

import app.catalog.Video;

public final class LinearSupportMapper implements Function {
    public static final LinearSupportMapper instance = new LinearSupportMapper();

    @Override
    public final Object apply(Object t) {
        return ((Video) t).supports("linear");
    }
}
