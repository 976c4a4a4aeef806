/*
 * Shows the signed-in user in the leaderboard header: display name as title, then avatar and
 * banner; a null user leaves the header as it was.
 */
package app.user.profile;

import androidx.lifecycle.Observer;

import app.catalog.UserProfile;

/** The leaderboard's header shows the signed-in user. */
public final class UserObserver implements Observer<UserProfile> {
    private final LeaderboardFragment fragment;

    public UserObserver(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(UserProfile user) {
        if (user != null) {
            fragment.titleView.setText(user.getDisplayName());
            fragment.loadAvatar(user.getAvatar());
            fragment.loadBackground(user.getBackground());
        }
    }
}
