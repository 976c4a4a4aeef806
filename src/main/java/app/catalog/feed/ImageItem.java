/*
 * A picture attached to a post, parsed from JSON whose "type" is "image". Its setters let app code
 * set the image URL and the dimensions, which are stored as given without any check.
 */
package app.catalog.feed;

import app.catalog.ContentType;
import app.catalog.MediaItem;
import app.util.ContentVisitor;

import java.util.Objects;

/** A picture attached to a post. */
public class ImageItem extends MediaItem {
    private String imageUrl;
    private String dimensions;

    public void setImageUrl(String v) {
        imageUrl = v;
    }

    /** Size as "WxH". */
    public void setDimensions(String v) {
        dimensions = v;
    }

    @Override
    public void accept(ContentVisitor v) {
        Objects.requireNonNull(v);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.IMAGE;
    }
}
