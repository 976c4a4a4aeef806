/*
 * Carries user feature switches and the slider interval as boxed values, so each getter returns
 * null when its setting was absent.
 */
package app.core.config;

import java.io.Serializable;

/** Which user features are on. Absent values stay null. */
public class UserSettings implements Serializable {
    private Long sliderInterval;
    private Boolean favoritesEnabled;
    private Boolean downloadEnabled;
    private Boolean playlistEnabled;
    private Boolean sharingEnabled;
    private Boolean levelBadgeEnabled;
    private Boolean refreshEnabled;
    private Boolean recentLimited;

    /** Seconds between slider pages. */
    public Long getSliderInterval() {
        // Stays null when absent; no conversion to milliseconds is done here.
        return sliderInterval;
    }

    public Boolean isFavoritesEnabled() {
        return favoritesEnabled;
    }

    public Boolean isDownloadEnabled() {
        return downloadEnabled;
    }

    /**
     * Reads the same downloadEnabled field as isDownloadEnabled, so both names always agree.
     */
    public Boolean isDownloadsEnabled() {
        return downloadEnabled;
    }

    public Boolean isPlaylistEnabled() {
        return playlistEnabled;
    }

    public Boolean isSharingEnabled() {
        return sharingEnabled;
    }

    public Boolean isLevelBadgeEnabled() {
        return levelBadgeEnabled;
    }

    public Boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public Boolean isRecentLimited() {
        // Null when unset; unboxing a null result into a boolean throws.
        return recentLimited;
    }
}
