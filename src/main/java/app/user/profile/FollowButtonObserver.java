/*
 * Updates a profile fragment's follow button label each time a FollowState arrives, showing the
 * unfollow string while following and the follow string otherwise.
 */
package app.user.profile;

import com.kidzbop.plus.R;

import app.catalog.social.FollowState;

import java8.util.function.Consumer;

public final class FollowButtonObserver implements Consumer {
    public final UserProfileFragment profileFragment;

    public FollowButtonObserver(UserProfileFragment userProfileFragment) {
        this.profileFragment = userProfileFragment;
    }

    @Override
    public final void accept(Object obj) {
        UserProfileFragment userProfileFragment = this.profileFragment;
        // The cast assumes every value passed in is a FollowState; any other type throws
        // ClassCastException.
        FollowState followState = (FollowState) obj;
        userProfileFragment.followButton.setText(userProfileFragment.getString(followState.isFollowing() ? R.string.unfollow : R.string.follow));
    }
}
