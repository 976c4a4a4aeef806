/*
 * Handles the get_section response for a user profile: stores the returned section, shows the
 * fragment's user if it has one, then reloads the columns.
 */
package app.user.profile;

import com.codes.network.exception.DataRequestException;

import app.catalog.UserProfile;
import app.data.model.Section;
import app.network.ApiResponse;
import app.network.ResponseCallback;
import timber.log.Timber;

/** The user's section from get_section: the profile shows the user and their columns. */
public final class UserDataHandler implements ResponseCallback {
    private final UserProfileFragment fragment;

    public UserDataHandler(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Hidden first, so the indicator also goes away when the response is an error.
        fragment.hideLoading();
        try {
            fragment.section = (Section) response.getData();
        } catch (DataRequestException e) {
            Timber.e(e);
            // On a failed response the previous section and content stay as they were.
            return;
        }
        UserProfile user = fragment.getUserObservable().orElse(null);
        if (user != null) {
            user.setDisplayType("profile");
            new UserUpdateConsumer(fragment).accept(user);
        }
        fragment.updateContent();
    }
}
