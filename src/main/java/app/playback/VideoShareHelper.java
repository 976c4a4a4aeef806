/*
 * Opens the system chooser so the user can send a video's name and share link to any app that
 * accepts plain text.
 */
package app.playback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.catalog.Video;

/** Shares a video's link through the apps that take text. */
public final class VideoShareHelper {

    public static void shareInfo(Context context, Video video, View view) {
        // A null video returns without showing any chooser.
        if (video == null) return;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, video.getName())
                .putExtra(Intent.EXTRA_TEXT, video.getShareUrl());
        context.startActivity(Intent.createChooser(send, video.getName()));
    }
}
