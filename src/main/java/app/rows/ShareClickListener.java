package app.rows;

import android.view.View;

import app.playback.VideoShareHelper;

/** Shares the detail page's video link through the apps that take text. */
public final class ShareClickListener implements View.OnClickListener {
    public final ItemDetailFragment fragment;

    public ShareClickListener(ItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        VideoShareHelper.shareInfo(view.getContext(), fragment.item, view);
    }
}
