package app.ui.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.CheckBox;

import app.catalog.Video;

import java.io.File;

/** A video's download box: ticked while its file is on the device; ticking downloads it, unticking deletes it. */
public class DownloadStateHelper {

    public void bind(Context context, Video video, CheckBox box) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), video.getResolvedId() + ".mp4");
        box.setOnCheckedChangeListener(null);
        box.setChecked(file.exists());
        box.setEnabled(!TextUtils.isEmpty(video.getDownloadUrl()));
        box.setOnCheckedChangeListener((b, checked) -> {
            if (!checked) {
                file.delete();
            } else {
                context.getSystemService(DownloadManager.class).enqueue(new DownloadManager.Request(Uri.parse(video.getDownloadUrl()))
                        .setTitle(video.getName()).setDestinationUri(Uri.fromFile(file)));
            }
        });
    }
}
