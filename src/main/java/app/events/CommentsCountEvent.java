/*
 * An event carrying a post's id and its new comment count.
 */
package app.events;

/** A post's comment count changed. */
public class CommentsCountEvent {
    public final String postId;
    public final int count;

    public CommentsCountEvent(String postId, int count) {
        this.postId = postId;
        this.count = count;
    }
}
