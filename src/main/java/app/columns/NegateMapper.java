package app.columns;

import java8.util.function.Function;

import app.catalog.MediaItem;
import app.catalog.Video;

public final class NegateMapper implements Function {
    public static final NegateMapper instance = new NegateMapper();

    @Override
    public final Object apply(Object v) {
        MediaItem item = (MediaItem) v;
        // True for non-live videos; any non-Video item throws ClassCastException.
        return Boolean.valueOf(!((Video) item).isLive());
    }
}
