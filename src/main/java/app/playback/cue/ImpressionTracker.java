/*
 * Consumer that records an "impression" event on the PlaybackTracker it receives and then calls
 * send on it; any other argument type fails the cast.
 */
package app.playback.cue;

import app.core.playback.player.PlaybackTracker;

import java8.util.function.Consumer;

public final class ImpressionTracker implements Consumer {
    public static final ImpressionTracker INSTANCE = new ImpressionTracker();

    @Override
    public final void accept(final Object o) {
        track((PlaybackTracker)o);
    }

    private static void track(final PlaybackTracker playbackTracker) {
        playbackTracker.trackEvent("impression");
        playbackTracker.send();
    }
}
