package app.ui.download;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.CheckBox;

import app.catalog.Video;
import app.core.ui.updates.installer.UpdateManager;

import java.io.File;
import java.io.IOException;
import timber.log.Timber;

/** A video's download box: ticked while its file is on the device; ticking downloads it, unticking deletes it. */
public class DownloadStateHelper {

    public void bind(Context context, Video video, CheckBox box) {
        File file = file(context, video);
        box.setOnCheckedChangeListener(null);
        box.setChecked(file.exists());
        box.setEnabled(!TextUtils.isEmpty(video.getDownloadUrl()));
        box.setOnCheckedChangeListener((b, checked) -> {
            if (!checked) {
                file.delete();
            } else {
                new Thread(() -> {
                    try {
                        UpdateManager.download(video.getDownloadUrl(), file, percent -> { });
                    } catch (IOException e) {
                        Timber.e(e);
                    }
                    new Handler(Looper.getMainLooper()).post(() -> bind(context, video, box));
                }, "download").start();
            }
        });
    }

    private static File file(Context context, Video video) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), video.getResolvedId() + ".mp4");
    }

    /** The address of the video's downloaded file; null while it is not on the device. */
    public static String localUrl(Context context, Video video) {
        File file = file(context, video);
        return file.exists() ? Uri.fromFile(file).toString() : null;
    }
}
