package app.playback.cue;

import app.core.playback.player.Playback;

import i.a.i0.d_2;

/** Plays the playback. */
public final class PlaybackReadyConsumer implements d_2<Object> {
    public static final PlaybackReadyConsumer INSTANCE = new PlaybackReadyConsumer();

    @Override
    public void accept(Object playback) {
        ((Playback) playback).player.play();
    }
}
