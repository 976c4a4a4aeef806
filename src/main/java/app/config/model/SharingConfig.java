package app.config.model;

import java.io.Serializable;

public class SharingConfig implements Serializable {
    private String shareUrl;

    /** The share link template; "{id}" stands for the item's id. */
    public String getShareUrl() {
        return shareUrl;
    }
}
