package app.user.profile;

import app.catalog.UserProfile;

/** One's own profile follows the signed-in user: name and pictures. */
public final class DirectModeCallback implements e.q.t<UserProfile> {
    private final UserProfileFragment fragment;

    public DirectModeCallback(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(UserProfile user) {
        if (user != null) {
            new UserUpdateConsumer(fragment).accept(user);
            fragment.loadAvatar(user.getAvatar());
            fragment.loadBackground(user.getBackground());
        }
    }
}
