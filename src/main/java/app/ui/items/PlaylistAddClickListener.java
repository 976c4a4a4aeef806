/*
 * Handles a video row's playlist button in three cases. With no auth token, it asks the row's
 * listener for a login prompt. For a video not yet added, it opens the add-to-playlist screen. For
 * an added video, it forwards the tap as an item click.
 */
package app.ui.items;

import android.text.TextUtils;
import android.view.View;

import com.codes.app.App;
import com.codes.ui.CODESMainActivity;
import com.kidzbop.plus.R;

import app.catalog.Video;
import app.core.ui.adapter.AdapterFactory;

public final class PlaylistAddClickListener implements View.OnClickListener {
    public final VideoItemView holder;
    public final Video item;

    public PlaylistAddClickListener(VideoItemView holder, Video item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (TextUtils.isEmpty(App.instance.getAuthToken())) {
            AdapterFactory.ItemListener listener = holder.listener;
            if (listener != null) {
                listener.onLoginRequired(R.string.need_login_playlists, R.string.event_locked_alert);
            }
        } else if (!item.isAddedToPlaylist()) {
            // The screen opens only when the view's context is the main activity; in any other
            // context the tap does nothing.
            if (v.getContext() instanceof CODESMainActivity) {
                ((CODESMainActivity) v.getContext()).showAddToPlaylist(item);
            }
        } else {
            AdapterFactory.ItemListener listener = holder.listener;
            if (listener != null) {
                listener.onItemClick(v, item);
            }
        }
    }
}
