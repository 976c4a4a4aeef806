package app.user.profile;

import app.catalog.UserProfile;

import i.a.i0.d_2;

/** Shows the section's user: their data, and the follow button or, on one's own profile, the edit controls. */
public final class UpdateUserConsumer implements d_2<UserProfile> {
    private final UserProfileFragment fragment;

    public UpdateUserConsumer(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(UserProfile user) {
        fragment.currentUser = user;
        fragment.userId = user.getId();
        fragment.bindUser(user);
        fragment.refreshEditControls();
    }
}
