/*
 * A post being written, read through getters only. The type string decides whether the linked
 * MediaItem or the list of picked media attachments is the meaningful part. The author and the
 * text sit alongside it, together with a FeedPost kept in repost.
 */
package app.catalog.post;

import app.catalog.MediaItem;
import app.catalog.UserProfile;
import app.catalog.feed.FeedPost;
import app.catalog.media.MediaAttachment;

import java.io.Serializable;
import java.util.List;

/** A post being written: its type (link, image, video) says which of the parts it carries. */
public class PostDraft implements Serializable {
    private UserProfile author;
    private String text;
    private String type;
    private MediaItem linkItem;
    private List<MediaAttachment> attachments;
    private FeedPost repost;

    public UserProfile getAuthor() {
        return author;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public MediaItem getLinkItem() {
        return linkItem;
    }

    public List<MediaAttachment> getAttachments() {
        return attachments;
    }

    public FeedPost getRepost() {
        return repost;
    }
}
