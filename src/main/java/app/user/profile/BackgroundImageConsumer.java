/*
 * Takes an uploaded banner URL and applies it to the profile's shown user, to the signed-in user
 * when one exists, and to the header background view.
 */
package app.user.profile;

import app.account.UserManager;
import app.catalog.UserProfile;

import java8.util.function.Consumer;

/** The uploaded banner's address: the profile and the signed-in user show it. */
public final class BackgroundImageConsumer implements Consumer<String> {
    private final UserProfileFragment fragment;

    public BackgroundImageConsumer(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String url) {
        fragment.currentUser.setBackground(url);
        UserProfile me = UserManager.currentUser.getValue();
        if (me != null) {
            me.setBackground(url);
            // Republishing the mutated object notifies observers of the signed-in user, who
            // otherwise would not learn of the new banner.
            UserManager.currentUser.setValue(me);
        }
        fragment.loadBackground(url);
    }
}
