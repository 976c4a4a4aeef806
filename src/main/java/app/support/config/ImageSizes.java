/*
 * Serializable holder of five boxed flags, each read through a plain getter.
 */
package app.support.config;

import java.io.Serializable;

/** Which parts video rows show (the settings' "imageSizes"). */
public class ImageSizes implements Serializable {
    /**
     * Boxed, so each flag may be null, which is distinct from false; unboxing a null getter result
     * throws.
     */
    private Boolean hideDetails, showAddToPlaylist, showDownload, showFavorite, showShare;

    public Boolean hideDetails() {
        return hideDetails;
    }

    public Boolean showAddToPlaylist() {
        return showAddToPlaylist;
    }

    public Boolean showDownload() {
        return showDownload;
    }

    public Boolean showFavorite() {
        return showFavorite;
    }

    public Boolean showShare() {
        return showShare;
    }
}
