package app.core.playback.player;

import app.catalog.Video;

import com.codes.app.App;

/** Where a video plays. */
public final class PlaybackMapper {

    /** On the cast device while casting, when the video has a cast stream. */
    public static boolean isRemote(Video video) {
        return App.instance.services.getCastManager().isCasting() && !video.getResolvedCastUrl().isEmpty();
    }
}
