package app.core.base.services;

import android.os.SystemClock;

/** Times a reload: start, then finish (logs the time taken) or cancel. */
public class LoadingTracker {
    private long started;

    public void start() {
        started = SystemClock.elapsedRealtime();
    }

    public void finish() {
        if (started > 0) {
            timber.log.Timber.d("Reloaded in %d ms", SystemClock.elapsedRealtime() - started);
        }
        started = 0;
    }

    public void cancel() {
        started = 0;
    }
}
