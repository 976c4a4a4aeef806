package app.core.api.response;

import app.catalog.MediaItem;

/** A playlist's items and the playlist itself. */
public class AssetsResponse extends ListResponse<MediaItem> {
    private MediaItem contentInfo;

    public MediaItem getContentInfo() {
        return contentInfo;
    }
}
