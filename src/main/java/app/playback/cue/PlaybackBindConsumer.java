package app.playback.cue;

import app.core.playback.player.Playback;

import java8.util.function.Consumer;

/** The cue holds its playback paused while it shows. */
public final class PlaybackBindConsumer implements Consumer<Object> {
    public final ProductCueFragment host;

    public PlaybackBindConsumer(ProductCueFragment host) {
        this.host = host;
    }

    @Override
    public void accept(Object playback) {
        ((Playback) playback).player.pause();
    }
}
