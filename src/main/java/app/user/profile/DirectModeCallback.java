/*
 * Keeps one's own profile screen in step with the signed-in user: each non-null update goes to
 * UserUpdateConsumer, then the avatar and banner are reloaded from it; null updates are ignored.
 */
package app.user.profile;

import androidx.lifecycle.Observer;

import app.catalog.UserProfile;

/** One's own profile follows the signed-in user: name and pictures. */
public final class DirectModeCallback implements Observer<UserProfile> {
    private final UserProfileFragment fragment;

    public DirectModeCallback(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(UserProfile user) {
        if (user != null) {
            new UserUpdateConsumer(fragment).accept(user);
            fragment.loadAvatar(user.getAvatar());
            fragment.loadBackground(user.getBackground());
        }
    }
}
