/*
 * Implemented by entries that report the signed-in user's like state, such as FeedPost.
 */
package app.catalog;

import app.catalog.social.LikeState;

import java8.util.Optional;

public interface LikeableItem {
    Optional<LikeState> getLikeState();
}
