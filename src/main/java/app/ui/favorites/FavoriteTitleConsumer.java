/*
 * Builds the footer text for the selected item of a FavoritesItemsFragment and posts it as a
 * FooterTextEvent on the default EventBus. The title may gain a season/episode prefix and then the
 * UHD format, in that order. The subtitle is an optional duration in parentheses followed by the
 * description.
 */
package app.ui.favorites;

import java8.util.function.Consumer;

import com.kidzbop.plus.R;

import app.catalog.MediaItem;
import app.catalog.ShowItem;
import app.catalog.Video;
import app.events.footer.FooterTextEvent;
import app.util.ViewUtils;

public final class FavoriteTitleConsumer implements Consumer {
    public final FavoritesItemsFragment fragment;

    @Override
    public final void accept(Object obj) {
        MediaItem mediaItem = (MediaItem) obj;
        String title = mediaItem.getName();
        // Prefix episodes with their season and episode numbers, e.g. "S1E2 - "
        if (fragment.seriesPrefixEnabled && mediaItem instanceof Video) {
            Video video = (Video) mediaItem;
            if (video.getShowSeasonNum() != null && video.getShowEpisodeNum() != null) {
                title = "S" + video.getShowSeasonNum() + "E" + video.getShowEpisodeNum() + " - " + title;
            }
        }
        String durationPrefix = "";
        if (mediaItem instanceof Video) {
            Video video = (Video) mediaItem;
            if (video.isUhd()) {
                // Runs after the episode prefix, so the UHD format string receives the already
                // prefixed title as its argument.
                title = fragment.getString(R.string.uhd_prefix, title);
            }
            // Live, linear and zero-length videos get no duration; the int cast truncates, so a
            // duration of 90.7 is formatted as 90.
            if (video.getDuration() > 0.0 && !video.isLive() && !video.isVideoType("linear")) {
                durationPrefix = "(" + ViewUtils.formatDuration((int) video.getDuration()) + ") ";
            }
        } else if (mediaItem instanceof ShowItem && ((ShowItem) mediaItem).isUhd()) {
            title = fragment.getString(R.string.uhd_prefix, title);
        }
        // For shows and other non-videos the prefix stays empty, so the subtitle is just the
        // description.
        String subtitle = durationPrefix + mediaItem.getDescription();
        org.greenrobot.eventbus.EventBus.getDefault().post(new FooterTextEvent(title, subtitle));
    }

    public FavoriteTitleConsumer(FavoritesItemsFragment fragment) {
        this.fragment = fragment;
    }
}
