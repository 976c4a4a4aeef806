package app.playback.cue;

import app.core.playback.player.Playback;

import java8.util.function.Consumer;

/** The cue screen paused (not closed): its playback pauses until a screen shows it again. */
public final class PlaybackPauseConsumer implements Consumer<Object> {
    public final AbstractCueFragment fragment;

    public PlaybackPauseConsumer(AbstractCueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object playback) {
        if (!fragment.isRemoving()) ((Playback) playback).deactivate();
    }
}
