/*
 * Handles the favorite checkbox of a video row. Without an auth token it undoes a check and asks
 * the row's listener for a login prompt. Otherwise it adds the video to local favorites, showing a
 * one-time hint, or removes it.
 */
package app.ui.items;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.codes.app.App;
import com.kidzbop.plus.R;

import app.catalog.Video;
import app.core.common.Dialogs;
import app.core.ui.adapter.AdapterFactory;
import app.util.FavoriteHints;


/**
 * Toggles the favorite state for given item
 */
public final class FavoriteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoItemView holder;
    public final Video item;

    public FavoriteCheckListener(VideoItemView holder, Video item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (TextUtils.isEmpty(App.instance.getAuthToken())) {
            // setChecked(false) below calls this method again with isChecked false, and this early
            // return ends that second call.
            if (!isChecked) return;
            buttonView.setChecked(false);
            AdapterFactory.ItemListener listener = holder.listener;
            if (listener != null) {
                listener.onLoginRequired(R.string.favorite_mark_description, R.string.event_favorite);
            }
        } else if (buttonView.isChecked()) {
            App.instance.services.localContentManager.addFavorite(item);
            // The hint is marked as shown right after display, so it appears only once.
            if (FavoriteHints.shouldShow()) {
                Dialogs.showMessage(holder.itemView.getContext(), R.string.favorite_adding_title, R.string.favorite_adding_description);
                FavoriteHints.markShown();
            }
        } else {
            // Removal uses the resolved id, while adding passes the whole video.
            App.instance.services.localContentManager.deleteFavorite(item.getResolvedId());
        }
    }
}
