package app.analytics;

import timber.log.Timber;

/** Records what the user does, for the app's statistics (to the log here). */
public class Analytics {

    private void track(String event) {
        Timber.d("event: %s", event);
    }

    public void favorite() {
        track("favorite");
    }

    public void unfavorite() {
        track("unfavorite");
    }

    public void favoriteLoginRequired() {
        track("favorite_login_required");
    }
}
