package app.playback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.catalog.ShowInfo;
import app.catalog.Video;
import app.util.ViewUtils;

import com.codes.app.App;
import com.codes.ui.CODESMainActivity;
import com.kidzbop.plus.R;

import java.util.ArrayList;
import java.util.List;

/** The player's video actions and texts. */
public final class VideoUtil {

    /** Offers the user's playlists to add the video to. */
    public static void togglePlaylist(Activity activity, Video video) {
        if (activity instanceof CODESMainActivity) ((CODESMainActivity) activity).showAddToPlaylist(video);
    }

    /** Marks or unmarks a favorite (the local store keeps the server in step while signed in). */
    public static void setFavorite(Activity activity, Video video, boolean favorite) {
        if (favorite) App.instance.services.localContentManager.addFavorite(video);
        else App.instance.services.localContentManager.deleteFavorite(video.getResolvedId());
    }

    /** "Music · 3:35", and with extra info the rating and year. */
    public static String formatVideoInfo(Video video, boolean extra) {
        List<String> parts = new ArrayList<>();
        parts.add(video.getCategory());
        parts.add(video.isLive() ? "LIVE" : ViewUtils.formatDuration((int) video.getDuration()));
        if (extra) {
            parts.add(video.getTvRating() != null ? video.getTvRating() : video.getMpaaRating());
            parts.add(video.getYear());
        }
        parts.removeIf(TextUtils::isEmpty);
        return TextUtils.join(" · ", parts);
    }

    /** "Season 1 · Episode 2" for an episode, else nothing. */
    public static String formatSubtitle(Context context, ShowInfo show) {
        return show == null || show.getSeasonNum() == null ? ""
                : context.getString(R.string.player_subtitle, show.getSeasonNum(), show.getEpisodeNum());
    }
}
