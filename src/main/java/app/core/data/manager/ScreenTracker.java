package app.core.data.manager;

/** Records the screens the user opens. */
public final class ScreenTracker {

    public static void trackScreen(String name) {
        r.a.a.d.a("screen: %s", name);
    }
}
