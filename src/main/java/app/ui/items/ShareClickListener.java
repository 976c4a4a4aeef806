package app.ui.items;

import android.view.View;

import app.catalog.Video;
import app.playback.VideoShareHelper;

/** Offers the video's share link to the apps that can send text. */
public final class ShareClickListener implements View.OnClickListener {
    private final Video video;

    public ShareClickListener(VideoItemView holder, Video video) {
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        VideoShareHelper.shareInfo(view.getContext(), video, view);
    }
}
