/*
 * A stateless consumer that starts a playback's player.
 */
package app.playback.cue;

import app.core.playback.player.Playback;

import java8.util.function.Consumer;

/** Plays the playback. */
public final class PlaybackReadyConsumer implements Consumer<Object> {
    /**
     * A single shared instance is enough because the consumer keeps no state.
     */
    public static final PlaybackReadyConsumer INSTANCE = new PlaybackReadyConsumer();

    @Override
    public void accept(Object playback) {
        ((Playback) playback).player.play();
    }
}
