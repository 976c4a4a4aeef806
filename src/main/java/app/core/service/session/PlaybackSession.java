package app.core.service.session;

import app.core.playback.player.Playback;

/** A playback the app shows, under its id. */
public class PlaybackSession {
    public final String id;
    private final Playback playback;

    public PlaybackSession(String id, Playback playback) {
        this.id = id;
        this.playback = playback;
    }

    public Playback getPlayback() {
        return playback;
    }
}
