package app.playback.mode;

import app.catalog.Video;

/** Told by a playback of its changes. */
public interface ModeListener {
    void onPlaybackModeChanged(PlaybackMode mode);

    void onVideoStateUpdated(boolean playing);

    void onVideoUpdated(Video video);
}
