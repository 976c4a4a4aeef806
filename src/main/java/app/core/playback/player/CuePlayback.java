package app.core.playback.player;

import app.catalog.Video;

/** A playback as the player screen and the cue overlays drive it. */
public interface CuePlayback {
    void activate();

    void deactivate();

    Video getVideo();

    boolean isPlaying();

    void setLayoutMode(int mode);
}
