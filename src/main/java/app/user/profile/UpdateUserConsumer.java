package app.user.profile;

import app.catalog.UserProfile;

import java8.util.function.Consumer;

/** Shows the section's user: their data, and the follow button or, on one's own profile, the edit controls. */
public final class UpdateUserConsumer implements Consumer<UserProfile> {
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
