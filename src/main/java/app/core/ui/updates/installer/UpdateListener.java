package app.core.ui.updates.installer;

/** Hears about the app update: the user's answer, then the download's progress in percent. */
public interface UpdateListener {
    void onUpdateResult(int result);

    void onUpdateProgress(int progress);
}
