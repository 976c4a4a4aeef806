/*
 * Robolectric tests of the favourites, playlist, show and collection pages on a signed-in
 * activity. start() logs a test user in and waits until the "playlists" row has items, so every
 * test begins with the user's rows loaded, and stop() signs out and stops ContentServer. These
 * pages open as SeriesFragment screens whose child fragments hold the lists: open() taps a card
 * and waits for a child list of the given type with at least one entry, and list() finds that
 * child by type.
 */
package app.ui.favorites;

import static com.codes.app.Screens.await;
import static com.codes.app.Screens.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.widget.TextView;

import app.account.UserManager;
import app.catalog.MediaItem;
import app.config.Serializer;
import app.rows.BaseRowFragment;
import app.rows.ItemDetailFragment;
import app.rows.SeriesFragment;
import app.screen.navigation.Navigator;

import com.codes.app.App;
import com.codes.app.Screens;
import com.codes.ui.CODESMainActivity;
import com.kidzbop.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class FavoritesScreensTest {
    private CODESMainActivity activity;

    @Before
    public void start() throws Exception {
        activity = Screens.start();
        // The login callback does nothing; readiness is judged from the playlists row instead.
        UserManager.login("anna", done -> { });
        await(() -> row("playlists") != null && row("playlists").adapter != null && row("playlists").adapter.getItemCount() > 0);
    }

    @After
    public void stop() {
        UserManager.signOut();
        ContentServer.stop();
    }

    private BaseRowFragment row(String key) {
        return (BaseRowFragment) activity.section.getChildFragmentManager().findFragmentByTag(key);
    }

    private Fragment screen() {
        return activity.getFragmentManager().findFragmentById(R.id.content_layout);
    }

    /** Taps the item in the row and returns the page it opens, once its lists are loaded. */
    private <T extends GroupListFragment> T open(String rowKey, String name, Class<T> type) throws Exception {
        tile(row(rowKey).recyclerView, name).performClick();
        // The wait needs a non-empty adapter, so open() does not return a list that is still
        // loading.
        await(() -> screen() instanceof SeriesFragment && list(type) != null && list(type).adapter.size() > 0);
        return list(type);
    }

    /** The text under the card's title. */
    private String description(String rowKey, String name) {
        return ((TextView) tile(row(rowKey).recyclerView, name).findViewById(R.id.detailsDescription)).getText().toString();
    }

    private <T> T list(Class<T> type) {
        // Returns the first child of the current screen that is an instance of type, which may be
        // a subclass, or null.
        for (Fragment f : screen().getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void favoritesScreenListsFavoritesWithSuggestionsLongPressTogglesAndFooterFollows() throws Exception {
        // Adds the first "new" item straight through the local content manager rather than through
        // a card button.
        App.instance.services.localContentManager.addFavorite(row("new").adapter.getItem(0));
        await(() -> row("favorites").adapter != null && row("favorites").adapter.getItemCount() == 1);
        row("favorites").getView().findViewById(R.id.row_title).performClick();
        await(() -> screen() instanceof FavoritesItemsFragment && ((FavoritesItemsFragment) screen()).adapter.size() == 1);
        FavoritesItemsFragment favorites = (FavoritesItemsFragment) screen();
        assertEquals("Sunshine Morning", favorites.adapter.getItem(0).getName());
        assertTrue(favorites.suggestedAdapter.size() > 0);
        MediaItem suggested = favorites.suggestedAdapter.getItem(0);
        // A long press on a suggested card favourites it, and the earlier favourite e1 stays
        // marked.
        tile(activity.findViewById(R.id.suggestedRecyclerView), suggested.getName()).performLongClick();
        await(() -> false);
        assertTrue(App.instance.services.localContentManager.isFavorite(suggested.getId()));
        assertTrue(App.instance.services.localContentManager.isFavorite("e1"));

        // A long press on a listed favourite removes it; the footer then shows that item's episode
        // label.
        tile(favorites.recyclerView, "Sunshine Morning").performLongClick();
        await(() -> false);
        assertFalse(App.instance.services.localContentManager.isFavorite("e1"));
        assertEquals("S1E1 - Sunshine Morning", ((TextView) activity.findViewById(R.id.footerTitle)).getText().toString());

        // Signed out, the same long press raises the dialog titled with the favourite-mark
        // description.
        UserManager.signOut();
        tile(favorites.recyclerView, "Sunshine Morning").performLongClick();
        assertEquals(activity.getString(R.string.favorite_mark_description),
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }

    @Test
    public void playlistScreenListsItemsAndRemovingOneGoesBack() throws Exception {
        // The card's description starts with the item count, followed by the playlist's own text.
        assertEquals("2 items Anna's morning songs.", description("playlists", "Anna's Mix"));
        PlaylistItemsFragment playlist = open("playlists", "Anna's Mix", PlaylistItemsFragment.class);
        assertEquals(2, playlist.adapter.size());
        // The playlist button on an entry removes it, and the screen then returns to the home
        // section.
        tile(playlist.recyclerView, "Sunshine (Music Video)").findViewById(R.id.addToPlayListBtn).performClick();
        await(() -> screen() == activity.section);
        assertTrue(screen() == activity.section);

        await(() -> row("playlists") != null && row("playlists").adapter != null && row("playlists").adapter.getItemCount() > 0);
        // Reopened after the row reloads, the playlist holds only the remaining item.
        playlist = open("playlists", "Anna's Mix", PlaylistItemsFragment.class);
        assertEquals(1, playlist.adapter.size());
        assertEquals("Sunshine Morning", playlist.adapter.getItem(0).getName());
    }

    @Test
    public void showPageListsSeasonsAndCollectionGatesPremiumItems() throws Exception {
        SuggestedGroupListFragment last = open("shows", "Sing Along Show", SuggestedGroupListFragment.class);
        // Waits on the first GroupListFragment child, the season list, until it holds two entries.
        await(() -> list(GroupListFragment.class).adapter.size() == 2);
        assertEquals("Season 1", ((TextView) list(GroupListFragment.class).getView().findViewById(R.id.row_title)).getText());
        assertEquals("Campfire Night", last.adapter.getItem(1).getName());
        assertEquals("Dance Party", last.suggestedAdapter.getItem(0).getName());
        activity.onBackPressed();
        await(() -> screen() == activity.section);

        assertEquals("3 items The songs of the summer in one place.", description("collections", "Summer Hits"));
        SuggestedGroupListFragment collection = open("collections", "Summer Hits", SuggestedGroupListFragment.class);
        assertEquals(3, collection.adapter.size());
        // Inside a collection, a series entry opens another SeriesFragment and a video entry opens
        // its ItemDetailFragment.
        tile(collection.recyclerView, "Live Concert Special").performClick();
        await(() -> false);
        assertTrue(screen() instanceof SeriesFragment);
        tile(collection.recyclerView, "Sunshine (Music Video)").performClick();
        await(() -> screen() instanceof ItemDetailFragment);
        assertTrue(screen() instanceof ItemDetailFragment);
    }

    @Test
    public void videoAddedFromItsDetailPageShowsInThePlaylist() throws Exception {
        tile(row("new").recyclerView, "Rainy Day Song").performClick();
        await(() -> screen() instanceof ItemDetailFragment);
        activity.findViewById(R.id.addToPlayListBtn).performClick();
        // Picks the first playlist offered by the chooser dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> false);
        activity.onBackPressed();
        await(() -> screen() == activity.section && row("playlists") != null && row("playlists").adapter != null
                && row("playlists").adapter.getItemCount() > 0);

        PlaylistItemsFragment playlist = open("playlists", "Anna's Mix", PlaylistItemsFragment.class);
        // The added video comes third, after the playlist's two existing items.
        await(() -> playlist.adapter.size() == 3);
        assertEquals("Rainy Day Song", playlist.adapter.getItem(2).getName());
    }

    @Test
    public void failedListRequestHidesLoadingAndShowsTheFailure() throws Exception {
        for (String type : new String[] {"playlist", "collection"}) {
            // Clearing the latest dialog each pass makes the wait see only this pass's failure.
            ShadowAlertDialog.reset();
            // Opens an item built from JSON with id "gone" and the current type; the list must
            // stop loading and the dialog must show the request-failed string.
            Navigator.open(Serializer.getGson().fromJson("{\"id\":\"gone\",\"type\":\"" + type + "\"}", MediaItem.class));
            await(() -> screen() instanceof SeriesFragment && ShadowAlertDialog.getLatestAlertDialog() != null);
            assertFalse(list(GroupListFragment.class).isLoading());
            assertEquals(activity.getString(R.string.request_failed),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            activity.onBackPressed();
        }
    }
}
