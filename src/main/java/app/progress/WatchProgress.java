package app.progress;

import com.codes.app.App;

import app.catalog.MediaItem;
import app.catalog.Video;

/** Where the user stopped in a video, as this device's recently watched list remembers it. */
public final class WatchProgress {

    /** Takes the remembered position into the video when it is further along. */
    public static void refresh(Video video) {
        MediaItem recent = App.instance.services.localContentManager.getRecent(video.getResolvedId());
        if (recent != null && recent.getLastWatched() > video.getLastWatched()) {
            video.setLastWatched(recent.getLastWatchedMillis());
        }
    }

    /** The video's position in ms; the caller refreshes it first. */
    public static long getPositionMillis(Video video) {
        return video.getLastWatchedMillis();
    }
}
