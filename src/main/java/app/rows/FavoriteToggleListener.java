/*
 * Handles the favorite toggle on an item detail screen. Without an auth token it logs an analytics
 * event, unchecks the box and opens a login dialog. Otherwise checking adds owner.item to local
 * favorites, with a one-time hint dialog, and unchecking deletes it by resolved id, each with its
 * own analytics event.
 */
package app.rows;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.codes.app.App;
import com.kidzbop.plus.R;

import app.core.common.Dialogs;
import app.util.FavoriteHints;

public final class FavoriteToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ItemDetailFragment owner;

    public FavoriteToggleListener(ItemDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton cb, boolean isChecked) {

        // A null or empty token counts as logged out.
        if(TextUtils.isEmpty(App.instance.getAuthToken())){
            App.instance
                    .services.analytics().favoriteLoginRequired();
            cb.setChecked(false);
            Dialogs.showLoginDialog(owner.getActivity(), R.string.favorite_mark_description, R.string.event_favorite, new FavoriteLoginCallback(owner, R.string.event_favorite));
            return;
        }

        if (cb.isChecked()) {
            App.instance
                    .services.analytics().favorite();

            App.instance.services.localContentManager.addFavorite(owner.item);

            // The hint appears only while FavoriteHints.shouldShow is true, and markShown is
            // called right after it is displayed.
            if (FavoriteHints.shouldShow()) {
                Dialogs.showMessage(owner.getActivity(), R.string.favorite_adding_title, R.string.favorite_adding_description);
                FavoriteHints.markShown();
            }
        } else {
            App.instance
                    .services.analytics().unfavorite();

            App.instance.services.localContentManager.deleteFavorite(owner.item.getResolvedId());
        }

    }
}
