/*
 * Implemented by a user's data to say whether the signed-in user follows that user.
 */
package app.catalog.social;

public interface FollowState {
    boolean isFollowing();
}
