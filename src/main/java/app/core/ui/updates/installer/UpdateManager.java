package app.core.ui.updates.installer;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.config.ConfigStore;

import com.kidzbop.plus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.function.IntConsumer;
import timber.log.Timber;

/** The app's updates: the latest version from the settings ("update" block) and its download from the server. */
public final class UpdateManager {
    private static UpdateManager instance;
    /** The newest version of the app; newer than the installed one means an update is offered. */
    public int latestVersion;
    private final String path;

    private UpdateManager(Map<?, ?> update) {
        latestVersion = update.get("latestVersion") instanceof Number ? ((Number) update.get("latestVersion")).intValue() : 0;
        path = update.get("path") instanceof String ? (String) update.get("path") : "/app_update";
    }

    public static synchronized UpdateManager getInstance() {
        if (instance == null) instance = new UpdateManager((Map<?, ?>) ConfigStore.find("update").orElse(Map.of()));
        return instance;
    }

    /** Downloads the update into the app's cache, telling the activity (an UpdateListener) the progress up to 100; a failure is shown and ends it. */
    public void startDownload(Activity activity) {
        UpdateListener listener = (UpdateListener) activity;
        Handler main = new Handler(Looper.getMainLooper());
        File target = new File(activity.getCacheDir(), "update.apk");
        new Thread(() -> {
            try {
                download(ConfigStore.getServerUrl() + path + "?version=" + latestVersion, target, percent -> main.post(() -> listener.onUpdateProgress(percent)));
                main.post(() -> listener.onUpdateProgress(100));
            } catch (Exception e) {
                Timber.e(e);
                main.post(() -> {
                    Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_LONG).show();
                    listener.onUpdateProgress(100);
                });
            }
        }, "update").start();
    }

    /** Downloads url into target (it appears whole when done), telling progress each new percent below 100; the update's and the videos' download. */
    public static void download(String url, File target, IntConsumer progress) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        long total = http.getContentLengthLong();
        File part = new File(target.getPath() + ".part");
        try (InputStream in = http.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            long read = 0;
            int done = 0;
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                read += n;
                int percent = total > 0 ? (int) (read * 100 / total) : 0;
                if (percent > done && percent < 100) {
                    done = percent;
                    progress.accept(percent);
                }
            }
        }
        part.renameTo(target);
    }
}
