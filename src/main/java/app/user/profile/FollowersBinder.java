/*
 * Fills the profile's social section from a SocialInfo: the details text, then posted work for its
 * expand toggle, then the post, follower and following counts as plain numbers.
 */
package app.user.profile;

import app.catalog.UserProfile;
import app.catalog.social.SocialInfo;

import java8.util.function.Consumer;

/** Shows a user's social data: details (clamped, with "more") and the post, follower and following counts. */
public final class FollowersBinder implements Consumer<SocialInfo> {
    private final UserProfileFragment fragment;

    public FollowersBinder(UserProfileFragment fragment, UserProfile user) {
        this.fragment = fragment;
    }

    @Override
    public void accept(SocialInfo social) {
        fragment.detailsText.setText(social.getDetails());
        // Posted rather than run now, so it runs after this binding returns, on a later turn of
        // the main thread.
        fragment.detailsText.post(new ExpandToggleRunnable(fragment));
        fragment.postsValueText.setText(String.valueOf(social.getPosts()));
        fragment.followersValueText.setText(String.valueOf(social.getFollowers()));
        fragment.followingValueText.setText(String.valueOf(social.getFollowings()));
    }
}
