package app.ui.items;

import android.content.Intent;
import android.view.View;

import app.catalog.Video;

/** Offers the video's share link to the apps that can send text. */
public final class ShareClickListener implements View.OnClickListener {
    private final Video video;

    public ShareClickListener(VideoItemView holder, Video video) {
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, video.getName()).putExtra(Intent.EXTRA_TEXT, video.getShareUrl());
        view.getContext().startActivity(Intent.createChooser(send, video.getName()));
    }
}
