package app.user.profile;

import app.catalog.social.SocialInfo;

import java.util.function.Consumer;

/** The following state after a follow or unfollow: the counts and the button follow it. */
public final class UserFollowUnfollowConsumer implements Consumer<Boolean> {
    private final UserProfileFragment fragment;

    public UserFollowUnfollowConsumer(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean following) {
        SocialInfo social = fragment.currentUser.observeSocial().orElse(null);
        social.setFollowing(following);
        new FollowersBinder(fragment, fragment.currentUser).accept(social);
        new FollowButtonObserver(fragment).accept(social);
    }
}
