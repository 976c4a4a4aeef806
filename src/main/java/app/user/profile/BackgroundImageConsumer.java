package app.user.profile;

import app.account.UserManager;
import app.catalog.UserProfile;

import i.a.i0.d_2;

/** The uploaded banner's address: the profile and the signed-in user show it. */
public final class BackgroundImageConsumer implements d_2<String> {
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
            UserManager.currentUser.setValue(me);
        }
        fragment.loadBackground(url);
    }
}
