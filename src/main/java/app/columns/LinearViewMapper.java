package app.columns;

import java8.util.function.Function;

import app.catalog.Video;

public final class LinearViewMapper implements Function {
    public static final LinearViewMapper instance = new LinearViewMapper();

    @Override
    public final Object apply(Object t) {
        // Maps each Video to whether it supports "linear"; non-Video input throws.
        return ((Video) t).supports("linear");
    }
}
