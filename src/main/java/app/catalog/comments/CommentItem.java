/*
 * A comment, parsed from JSON entries whose "type" is "comment". Gson fills its fields from
 * snake_case keys, so postId comes from "post_id", and the getters return the values as stored.
 */
package app.catalog.comments;

import app.catalog.ContentType;
import app.catalog.MediaItem;
import app.catalog.UserProfile;
import app.catalog.feed.Counters;
import app.util.ContentVisitor;

import java.util.Objects;

/** A comment on a post. */
public class CommentItem extends MediaItem {
    private String header;
    private UserProfile author;
    private String body;
    private String date;
    /**
     * The comment's like and comment counts; Gson leaves this null when the JSON has no counts.
     */
    private Counters counts;
    private String postId;
    private String link;

    public String getHeader() {
        return header;
    }

    public UserProfile getAuthor() {
        return author;
    }

    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }

    public Counters getCounts() {
        return counts;
    }

    public String getPostId() {
        return postId;
    }

    public String getLink() {
        return link;
    }

    @Override
    public void accept(ContentVisitor v) {
        Objects.requireNonNull(v);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.COMMENT;
    }
}
