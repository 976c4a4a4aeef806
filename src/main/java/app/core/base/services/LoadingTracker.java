package app.core.base.services;

import android.os.SystemClock;
import timber.log.Timber;

/** Times a reload: start, then finish (logs the time taken) or cancel. */
public class LoadingTracker {
    private long started;

    public void start() {
        started = SystemClock.elapsedRealtime();
    }

    public void finish() {
        if (started > 0) {
            Timber.d("Reloaded in %d ms", SystemClock.elapsedRealtime() - started);
        }
        started = 0;
    }

    public void cancel() {
        started = 0;
    }
}
