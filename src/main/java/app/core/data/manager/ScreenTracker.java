package app.core.data.manager;

/** Records the screens the user opens. */
public final class ScreenTracker {

    public static void trackScreen(String name) {
        timber.log.Timber.d("screen: %s", name);
    }
}
