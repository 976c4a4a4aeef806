/*
 * Search row for episodes. It searches with the key and video type, opens an item detail view on
 * selection and lets the MENU key toggle favorites. Two section-config flags cached in onCreate
 * decide which adapter initAdapter builds and whether toggleFavorite acts. Toggling needs an auth
 * token; without one, a login dialog is shown instead.
 */
package app.ui.search;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.codes.app.App;


import app.api.ApiServiceImpl;
import app.catalog.MediaItem;
import app.catalog.Video;
import app.catalog.Visitable;
import app.core.common.Dialogs;
import app.core.common.config.SectionConfig;
import app.core.ui.adapter.AdapterFactory;
import app.core.ui.adapter.AdapterOptions;
import app.core.ui.list.RowsAdapter;
import app.rows.ItemDetailFragment;
import app.util.FavoriteHints;

import timber.log.Timber;

public class EpisodeSearchFragment extends BaseSearchRowFragment {
    /**
     * Chooses the favorites adapter in initAdapter when the row is neither compact nor grid.
     */
    public boolean favoritesEnabled;
    /**
     * Gates toggleFavorite; when false, MENU is never consumed.
     */
    public boolean canFavorite;

    /**
     * Uses the argument keys onCreate reads; a null videoType leaves the field unset there.
     */
    public static EpisodeSearchFragment newInstance(String title, String key, String videoType) {
        // Every value goes in as a string argument; a null video type is stored but onCreate skips
        // it.
        EpisodeSearchFragment fragment = new EpisodeSearchFragment();
        Bundle args = new Bundle();
        args.putString("param_title", title);
        args.putString("param_key", key);
        args.putString("param_video_type", videoType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Runs the base setup first so the title, key and searchRequest are in place before the
        // flags are read.
        super.onCreate(savedInstanceState);

        //Cache values
        favoritesEnabled = sectionConfig.map(SectionConfig::isFavoritesEnabled).orElse(Boolean.FALSE);
        // Both flags are read after super.onCreate and cached once per creation, with FALSE as the
        // fallback.
        canFavorite = sectionConfig.map(SectionConfig::canFavorite).orElse(Boolean.FALSE);
    }

    @Override
    public void onLoginRequired(int titleRes, int messageRes) {
        // The listener opens the login/register screen whatever button is pressed.
        Dialogs.showLoginDialog(getActivity(), titleRes, messageRes,
                new EpisodeSearchLoginListener(this, messageRes));
    }

    @Override
    public void initAdapter() {
        // The compact/grid branch wins over favorites. Unlike the base class, it passes no query.
        if (isCompact || isGrid) {
            AdapterOptions options = new AdapterOptions(null);
            options.compact = true;
            options.favorites = false;
            options.headerTitle = null;
            options.query = null;
            options.showTitles = true;
            options.showDescriptions = false;
            options.autoScroll = false;
            options.focusable = true;
            options.loop = false;
            adapter = AdapterFactory.create(this, options);
        } else if (favoritesEnabled) {
            //Use favorites
            AdapterOptions options = new AdapterOptions(null);
            // The favorites adapter is the non-compact variant, with favorites set from the cached
            // flag (always true in this branch).
            options.compact = false;
            options.favorites = favoritesEnabled;
            options.headerTitle = null;
            options.query = null;
            options.showTitles = true;
            options.showDescriptions = false;
            options.autoScroll = false;
            options.focusable = true;
            options.loop = false;
            adapter = AdapterFactory.create(this, options);
        } else {
            super.initAdapter();
        }
    }

    /**
     * Called on select key event if this row has focus
     *
     * @return Whether the event was consumed
     */
    @Override
    public boolean onMenu(View view) {
        // MENU toggles the favorite on the selected card, and its return value says whether the
        // key was consumed.
        return toggleFavorite(view);
    }

    @Override
    public boolean onLeft(View view) {
        // Returning false leaves left and right keys unconsumed.
        return false;
    }

    @Override
    public boolean onRight(View view) {
        // Same as onLeft: the key is left unconsumed.
        return false;
    }

    @Override
    public void showDetails(Visitable video) {
        //Show detailFragment
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction t = manager.beginTransaction();
        // The detail view replaces the row's layout inside this fragment's child manager. The item
        // must be a Video, or the cast fails.
        t.replace(com.kidzbop.plus.R.id.layoutRow, ItemDetailFragment.newInstance((Video) video), null);
        // Back-stack entry, so Back pops the detail and shows the row again.
        t.addToBackStack(null);
        t.commit();
    }

    @Override
    public void loadItems(int offset) {
        // Only the api is null-checked here; App.instance.services is assumed to exist.
        ApiServiceImpl client = App.instance.services.api;
        // Passes key, videoType and the offset of the page to load.
        if (null != client) {
            // Passes key, videoType and the page offset, with null as the third argument.
            client.search(key, videoType, null, offset, "search_episode", this::onSearchResults);
        }
    }

    @Override
    public boolean toggleFavorite(View view) {
        //Toggle Favorite off and on.
        if (canFavorite && ((RowsAdapter) adapter).getSelectedItem() instanceof Video) {
            // The selected item is known to be a Video from the check on the line above.
            final MediaItem item = (Video) ((RowsAdapter) adapter).getSelectedItem();

            // A null or empty token counts as logged out, so only the login dialog is shown.
            if (TextUtils.isEmpty(App.instance.getAuthToken())) {
                //No User. Display Login Dialog
                Dialogs.showLoginDialog(
                        getActivity(),
                        com.kidzbop.plus.R.string.favorite_mark_description,
                        com.kidzbop.plus.R.string.event_favorite,
                        new EpisodeSearchLoginListener(this, com.kidzbop.plus.R.string.event_favorite));
            } else {
                Timber.d("position: %s", ((RowsAdapter) adapter).getSelectedPosition());
                // Flips the state: a favorite is deleted by its resolved id, otherwise the item is
                // added.
                if (item.isFavorite()) {
                    App.instance.services.localContentManager.deleteFavorite(item.getResolvedId());
                } else {
                    App.instance.services.localContentManager.addFavorite(item);
                    // check status
                    if (FavoriteHints.shouldShow()) {
                        // The adding hint appears only while FavoriteHints allows it, then is
                        // marked shown.
                        Dialogs.showMessage(getActivity(), com.kidzbop.plus.R.string.favorite_adding_title,
                                com.kidzbop.plus.R.string.favorite_adding_description);
                        FavoriteHints.markShown();
                    }
                }
                //Get the current adapter
                RecyclerView.Adapter adapter = this.adapter;
                //Notify
                adapter.notifyItemChanged(((RowsAdapter) adapter).getSelectedPosition());
            }
            // True after either the login dialog or a toggle, so MENU is consumed in both cases.
            return true;
        }

        // Reached when favoriting is off or the selection is not a Video.
        return false;
    }
}
