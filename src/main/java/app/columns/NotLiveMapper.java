/*
 * Maps a video to a Boolean that is true when the video is not live.
 */
package app.columns;

import java8.util.function.Function;

import app.catalog.Video;

public final class NotLiveMapper implements Function {
    public static final NotLiveMapper instance = new NotLiveMapper();

    @Override
    public final Object apply(Object v) {
        // The raw input is cast to Video, so any other object throws ClassCastException.
        return Boolean.valueOf(!((Video) v).isLive());
    }
}
