/*
 * A feed post, parsed from JSON whose "type" is "post"; its setters let app code fill in the
 * author, creation time and hash tags. The counters and the like state are created empty the first
 * time they are read. Callers therefore never get null from getCounters or an empty Optional from
 * getLikeState, and changes made through either stay on this post.
 */
package app.catalog.feed;

import app.catalog.ContentType;
import app.catalog.LikeableItem;
import app.catalog.MediaItem;
import app.catalog.UserProfile;
import app.util.ContentVisitor;
import app.catalog.social.LikeState;

import java8.util.Optional;

import java.util.Objects;
import java.util.Set;

/** A user's post: text (MediaItem.getText) with attached items (packages). */
public class FeedPost extends MediaItem implements LikeableItem {
    private UserProfile author;
    private String createdAt;
    private Set<HashTag> hashTags;
    private Counters counters;
    private LikeState likeState;

    public UserProfile getAuthor() {
        return author;
    }

    public void setAuthor(UserProfile v) {
        author = v;
    }

    /** Creation time in epoch seconds. */
    public void setCreatedAt(String v) {
        createdAt = v;
    }

    public void setHashTags(Set<HashTag> v) {
        hashTags = v;
    }

    public Counters getCounters() {
        if (counters == null) counters = new Counters();
        return counters;
    }

    @Override
    public Optional<LikeState> getLikeState() {
        if (likeState == null) likeState = new LikeState();
        return Optional.ofNullable(likeState);
    }

    /** A post's card shows its picture or its first attachment's. */
    @Override
    public String getThumbnailUrl() {
        String url = super.getThumbnailUrl();
        // Falls back to the first package's thumbnail only when the post has no URL of its own and
        // has at least one package; otherwise its own URL is returned, even if null.
        return url != null || getPackages().isEmpty() ? url : getPackages().get(0).getThumbnailUrl();
    }

    @Override
    public void accept(ContentVisitor v) {
        Objects.requireNonNull(v);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.POST;
    }
}
