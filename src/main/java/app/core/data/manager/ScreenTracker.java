package app.core.data.manager;

import timber.log.Timber;

/** Records the screens the user opens. */
public final class ScreenTracker {

    public static void trackScreen(String name) {
        Timber.d("screen: %s", name);
    }
}
