package app.ui.items;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.codes.app.App;
import com.kidzbop.plus.R;

import app.analytics.AnalyticsTracker;
import app.catalog.Video;
import app.support.config.UiUtils;
import app.ui.AdapterFactory;
import app.widget.HintPreferences;

import java.util.Objects;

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
        // Signed out: the box is forced back to unchecked and a login prompt is requested, because
        // favorites need an auth token.
        if (TextUtils.isEmpty(App.instance.getAuthToken())) {
            Objects.requireNonNull((AnalyticsTracker) App.instance.components.getAnalytics());
            buttonView.setChecked(false);
            AdapterFactory.ItemListener listener = holder.listener;
            if (listener != null) {
                listener.onLoginRequired(R.string.favorite_mark_description, R.string.event_favorite);
            }
        } else if (buttonView.isChecked()) {
            Objects.requireNonNull((AnalyticsTracker) App.instance.components.getAnalytics());
            App.instance.components.favorites.addFavorite(item);
            // The hint dialog appears once, since it is marked shown right after it is displayed.
            if (HintPreferences.shouldShowFavoriteHint()) {
                UiUtils.showMessageDialog(holder.itemView.getContext(), R.string.favorite_adding_title, R.string.favorite_adding_description);
                HintPreferences.markFavoriteHintShown();
            }
        } else {
            Objects.requireNonNull((AnalyticsTracker) App.instance.components.getAnalytics());
            App.instance.components.favorites.deleteFavorite(item.getResolvedId());
        }
    }
}
