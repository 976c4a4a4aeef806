/*
 * Drives the search screen of the main activity under Robolectric against ContentServer. Each test
 * starts on the search fragment that start() opens, types queries into its text field as key
 * events, and reads results back from the tagged child row fragments. The helpers build on each
 * other: type sets the text and presses Enter, query also waits until no row shows its progress
 * bar, and names reads a row's adapter but gives null while the row is hidden. Favorite toggling
 * is checked both in the local store and in the server's favorites list.
 */
package app.ui.search;

import static com.codes.app.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.account.UserManager;
import app.api.ApiServiceImpl;
import app.api.request.ResponseHandler;
import app.catalog.MediaItem;
import app.core.api.response.ListResponse;
import app.rows.ItemDetailFragment;

import com.codes.app.App;
import com.codes.app.Screens;
import com.codes.ui.CODESMainActivity;
import com.kidzbop.plus.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    /**
     * Created again by start() for each test; every helper reaches the search fragment through
     * this activity's fragment manager.
     */
    private CODESMainActivity activity;

    /** Opens the search screen with the toolbar's search button (premium, search, cast). */
    @Before
    public void start() throws Exception {
        // Screens.start launches ContentServer, points ConfigStore at it and returns the activity
        // already past the consent prompt.
        activity = Screens.start();
        // The section's view must exist before its toolbar buttons can be looked up.
        await(() -> activity.section.getView() != null);
        ((ViewGroup) activity.section.getView().findViewById(R.id.rightToolBarButtons)).getChildAt(1).performClick();
        // Both the tagged fragment and its view are needed, because field() reads
        // search().getView().
        await(() -> activity.getFragmentManager().findFragmentByTag("search") != null && search().getView() != null);
    }

    @After
    public void stop() {
        // Signing out and stopping the server keeps one test's login and server state out of the
        // next.
        UserManager.signOut();
        ContentServer.stop();
    }

    private SearchFragment search() {
        // Casts whatever sits in content_layout, so it throws ClassCastException while item
        // details are showing, and gives null when the container is empty.
        return (SearchFragment) activity.getFragmentManager().findFragmentById(R.id.content_layout);
    }

    private TextView field() {
        // The text field is taken as the first child of the searchView container.
        return (TextView) ((ViewGroup) search().getView().findViewById(R.id.searchView)).getChildAt(0);
    }

    private BaseSearchRowFragment row(String key) {
        // Rows are child fragments of the search fragment, found by tag; this gives null before
        // any query has added them.
        return (BaseSearchRowFragment) search().getChildFragmentManager().findFragmentByTag(key);
    }

    /** Types the text and presses Enter; the new rows (if any) are in place on return. */
    private void type(String text) {
        field().setText(text);
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        // Sends both halves of an Enter press; changeAction copies the down event and only
        // switches its action to UP.
        field().dispatchKeyEvent(enter);
        field().dispatchKeyEvent(KeyEvent.changeAction(enter, KeyEvent.ACTION_UP));
        // Runs the pending child transactions so the row fragments exist by the time this returns,
        // even though their requests may still be running.
        search().getChildFragmentManager().executePendingTransactions();
    }

    private void query(String text) throws Exception {
        type(text);
        // The == checks work because spinner's boolean result is boxed through Boolean.valueOf,
        // which returns the shared Boolean.FALSE. A row view without a ProgressBar gives null,
        // which never matches, so the wait would then run its full 100 rounds.
        await(() -> row("search_episodes") != null && row("search_episodes").getView() != null
                && spinner(row("search_episodes")) == Boolean.FALSE && spinner(row("search_videos")) == Boolean.FALSE
                && spinner(row("search_books")) == Boolean.FALSE);
    }

    /** Whether the row's loading indicator shows; null when it has none. */
    private static Boolean spinner(BaseSearchRowFragment row) {
        // Only direct children of the row's root view are scanned, so a ProgressBar nested deeper
        // is not found.
        ViewGroup view = (ViewGroup) row.getView();
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof ProgressBar) return view.getChildAt(i).getVisibility() == View.VISIBLE;
        }
        return null;
    }

    private List<String> names(String key) {
        List<String> names = new ArrayList<>();
        // The adapter is read even when the row is hidden; INVISIBLE and GONE both give null,
        // which lets tests tell a hidden row from one that is shown but empty.
        for (Object item : row(key).adapter.items) names.add(((MediaItem) item).getName());
        return row(key).getView().getVisibility() == View.VISIBLE ? names : null;
    }

    @Test
    public void confirmedQueryFillsShowsAndEpisodesRows() throws Exception {
        assertEquals("Search", ((TextView) activity.findViewById(R.id.tvToolBarTitle)).getText().toString());
        // For "sunshine" the server gives two videos and one episode but no books, so the books
        // row stays hidden and all three row fragments exist.
        query("sunshine");
        assertEquals(List.of("Sunshine (Music Video)", "Dance Along: Sunshine"), names("search_videos"));
        assertEquals(List.of("Sunshine Morning"), names("search_episodes"));
        assertEquals(null, names("search_books"));
        assertEquals(3, search().getChildFragmentManager().getFragments().size());
        assertEquals(View.VISIBLE, search().titleView.getVisibility());
    }

    @Test
    public void rowWithoutMatchIsHidden() throws Exception {
        query("concert");
        assertEquals(List.of("Live Concert Special"), names("search_videos"));
        assertEquals(null, names("search_episodes"));
        // The episodes row is hidden rather than removed: it is still found by tag and has an
        // empty adapter.
        assertEquals(0, row("search_episodes").adapter.getItemCount());
    }

    @Test
    public void loadingIndicatorShowsWhileRequestRuns() throws Exception {
        type("sunshine");
        // type returns before the server answers, so the videos row is still loading; query then
        // repeats the search and waits for every spinner to hide.
        assertEquals(Boolean.TRUE, spinner(row("search_videos")));
        query("sunshine");
        assertEquals(Boolean.FALSE, spinner(row("search_videos")));
    }

    @Test
    public void secondQueryReplacesResults() throws Exception {
        query("sunshine");
        query("spin");
        // The videos row filled by "sunshine" is hidden again for "spin".
        assertEquals(null, names("search_videos"));
        assertEquals(List.of("Spin Move"), names("search_episodes"));
        // The count stays at 3, so a second query adds no further row fragments.
        assertEquals(3, search().getChildFragmentManager().getFragments().size());
    }

    @Test
    public void emptyQueryMakesNoRequest() throws Exception {
        type("   ");
        // This condition never holds, so await runs all 100 rounds of 10 ms, about one second,
        // which gives any request time to add rows before the check.
        await(() -> false);
        assertTrue(search().getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void resultOpensDetailsAndBackReturns() throws Exception {
        query("sunshine");
        // Clicks the first laid-out item of the episodes list.
        row("search_episodes").recyclerView.getChildAt(0).performClick();
        await(() -> activity.getFragmentManager().findFragmentById(R.id.content_layout) instanceof ItemDetailFragment);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_layout) instanceof ItemDetailFragment);
        activity.onBackPressed();
        // The wait also needs a non-empty adapter, so the name check does not run before the
        // restored row has its items.
        await(() -> search() != null && search().getView() != null && row("search_episodes").getView() != null
                && !row("search_episodes").adapter.items.isEmpty());
        // Going back restores the query text as well as the results.
        assertEquals("sunshine", field().getText().toString());
        assertEquals(List.of("Sunshine Morning"), names("search_episodes"));
    }

    @Test
    public void menuOnSelectedVideoTogglesFavorite() throws Exception {
        query("spin");
        // For "spin" only the episodes row is shown; DPAD_DOWN moves focus from the field to that
        // row.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // While signed out, MENU asks the user to sign in instead of changing favorites.
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()).startsWith("Sign in"));

        // Logs in directly through UserManager, not through the dialog.
        UserManager.login("anna", done -> { });
        await(UserManager::isLoggedIn);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // Waiting for both the local store and the server list ensures neither assert runs before
        // its side has changed.
        await(() -> App.instance.services.localContentManager.isFavorite("e6") && serverFavorites().contains("e6"));
        assertTrue(App.instance.services.localContentManager.isFavorite("e6"));
        assertTrue(serverFavorites().contains("e6"));

        // A second MENU press toggles the favorite off in both places.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        await(() -> !App.instance.services.localContentManager.isFavorite("e6") && !serverFavorites().contains("e6"));
        assertFalse(App.instance.services.localContentManager.isFavorite("e6"));
        assertFalse(serverFavorites().contains("e6"));
    }

    private static List<String> serverFavorites() {
        ApiServiceImpl api = App.instance.services.api;
        List<String> ids = new ArrayList<>();
        // Goes through the app's own request path to the favorites endpoint and collects each
        // item's resolved id; callers poll it inside await conditions, so it is fetched again on
        // every round.
        api.requests.execute(api.requests.create(api.endpoints.get("favorites")), new ResponseHandler<>(response -> {
            try {
                for (Object item : (ListResponse<?>) response.getData()) ids.add(((MediaItem) item).getResolvedId());
            } catch (Exception e) {
                // Data that is not a ListResponse of MediaItems becomes an AssertionError inside
                // the handler.
                throw new AssertionError(e);
            }
        }));
        return ids;
    }
}
