/*
 * A picture or video picked for a new post, with isVideo telling which. It carries the media URL,
 * the thumbnail URL, the rotation, the width and the height, all read through getters only.
 */
package app.catalog.media;

import java.io.Serializable;

/** A picture or video picked for a new post. */
public class MediaAttachment implements Serializable {
    private boolean video;
    private String url;
    private String thumbnailUrl;
    private int rotation;
    private int width;
    private int height;

    public boolean isVideo() {
        return video;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getRotation() {
        return rotation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
