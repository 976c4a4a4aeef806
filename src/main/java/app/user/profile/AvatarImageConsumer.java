/*
 * Takes an uploaded avatar URL and applies it to the profile's shown user, to the signed-in user
 * when there is one, and to the avatar view.
 */
package app.user.profile;

import app.account.UserManager;
import app.catalog.UserProfile;

import java8.util.function.Consumer;

/** The uploaded avatar's address: the profile and the signed-in user show it. */
public final class AvatarImageConsumer implements Consumer<String> {
    private final UserProfileFragment fragment;

    public AvatarImageConsumer(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String url) {
        fragment.currentUser.setAvatar(url);
        UserProfile me = UserManager.currentUser.getValue();
        if (me != null) {
            me.setAvatar(url);
            // Setting the same, now changed object again republishes it to observers of the
            // signed-in user.
            UserManager.currentUser.setValue(me);
        }
        fragment.loadAvatar(url);
    }
}
