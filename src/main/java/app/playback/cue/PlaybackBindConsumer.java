package app.playback.cue;

import app.core.playback.player.Playback;

import i.a.i0.d_2;

/** The cue holds its playback paused while it shows. */
public final class PlaybackBindConsumer implements d_2<Object> {
    public final ProductCueFragment host;

    public PlaybackBindConsumer(ProductCueFragment host) {
        this.host = host;
    }

    @Override
    public void accept(Object playback) {
        ((Playback) playback).player.pause();
    }
}
