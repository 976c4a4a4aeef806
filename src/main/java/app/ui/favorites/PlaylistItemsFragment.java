/*
 * Shows a playlist's items in a list whose selected item drives the footer, and lets a long press
 * add or remove a video from the stored favorites. onCreate reads the episode-prefix and favorites
 * flags from the section config, and toggleFavorite and PlaylistTitleConsumer read them. When
 * shows or playlists finish loading, the footer is reset and the root view's current focus state
 * is passed to onFocusChanged.
 */
package app.ui.favorites;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.codes.app.App;

import app.catalog.ContentType;
import app.catalog.MediaItem;
import app.catalog.Video;
import app.core.common.config.SectionConfig;
import app.screen.navigation.Navigator;
import app.events.footer.FooterResetEvent;
import app.network.ApiResponse;
import app.core.api.response.GroupContentResponse;
import app.core.api.response.AssetsResponse;
import app.core.ui.list.RowsAdapter;

import java8.util.Optional;

import java.util.Objects;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PlaylistItemsFragment extends GroupListFragment {

    public boolean seriesPrefixEnabled;
    /**
     * Gates toggleFavorite; false when the section config is absent.
     */
    public boolean favoriteEnabled;

    @Override
    public boolean toggleFavorite(View view) {
        // Uses the adapter's selection, which onItemLongClick sets before calling this.
        MediaItem mediaItem = ((RowsAdapter) adapter).getSelectedItem();
        if (ContentType.VIDEO.matches(mediaItem)) {
            MediaItem video = (Video) mediaItem;
            if (favoriteEnabled) {
                // An empty auth token leads to the sign-in prompt, and nothing is stored.
                if (TextUtils.isEmpty(App.instance.getAuthToken())) {
                    Objects.requireNonNull(App.instance.services.analytics());
                    onLoginRequired(com.kidzbop.plus.R.string.favorite_mark_description, com.kidzbop.plus.R.string.event_favorite);
                } else {
                    Timber.d("position: %s", ((RowsAdapter) adapter).getSelectedPosition());
                    // A favorite is deleted by its resolved id, anything else is added as the
                    // whole item.
                    if (video.isFavorite()) {
                        Objects.requireNonNull(App.instance.services.analytics());
                        App.instance.services.localContentManager.deleteFavorite(video.getResolvedId());

                    } else {
                        Objects.requireNonNull(App.instance.services.analytics());
                        App.instance.services.localContentManager.addFavorite(video);

                    }
                    // Redraws the selected row so its favorite state is shown.
                    adapter.notifyItemChanged(((RowsAdapter) adapter).getSelectedPosition());


                }

            }
        } else {
            // Non-video selections open the profile screen.
            Navigator.open("profile");
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags fall back to false when no section config is set.
        seriesPrefixEnabled = sectionConfig.map(SectionConfig::isSeasonEpisodePrefixEnabled).orElse(Boolean.FALSE);
        favoriteEnabled = sectionConfig.map(SectionConfig::isFavoritesEnabled).orElse(Boolean.FALSE);
    }

    @Override
    public boolean onItemLongClick(View view) {
        // Moves the selection to the pressed row so the toggle applies to it, not to the previous
        // selection.
        selectRow(recyclerView.getChildAdapterPosition(view));
        toggleFavorite(view);
        return true;
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        super.setupRecyclerView(recyclerView);
        // Only the left edge gets the overscan inset; top, right and bottom padding are kept.
        recyclerView.setPadding(getResources().getDimensionPixelOffset(com.kidzbop.plus.R.dimen.overscan_inset), recyclerView.getPaddingTop(),
            recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        // Rows may draw into the inset rather than being clipped at it.
        recyclerView.setClipToPadding(false);
    }

    @Override
    public void onRowsReady() {
        Timber.tag("Key").d("updateParentFooter %s", adapter != null);
        if (adapter != null) {
            // Show the selected item's title and details in the footer
            Optional<MediaItem> selection = Optional.ofNullable(((RowsAdapter) adapter).getSelectedItem());
            PlaylistTitleConsumer titleConsumer = new PlaylistTitleConsumer(this);
            Object selected = selection.orElse(null);
            // Nothing is posted when no row is selected.
            if (selected != null) {
                titleConsumer.accept(selected);
            }
        }
    }

    @Override
    public void onShowsLoaded(ApiResponse<AssetsResponse> response) {
        super.onShowsLoaded(response);
        EventBus.getDefault().post(new FooterResetEvent());
        // Skipped when the fragment has no view, for example after it is destroyed.
        if (getView() != null) {
            onFocusChanged(getView().isFocused());
        }
    }


    @Override
    public void onPlaylistsLoaded(ApiResponse<GroupContentResponse> response) {
        super.onPlaylistsLoaded(response);
        // Resets the footer after playlist rows load, then restores focus handling the same way as
        // for shows.
        EventBus.getDefault().post(new FooterResetEvent());

        if (getView() != null) {
            onFocusChanged(getView().isFocused());
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The recycler view itself cannot take focus.
        recyclerView.setFocusable(false);
    }

}
