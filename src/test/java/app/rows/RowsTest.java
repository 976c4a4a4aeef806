/*
 * Robolectric tests that drive the home section of a started CODESMainActivity against
 * ContentServer. Rows are looked up by tag in the section's child fragment manager, and the page
 * on show is whatever fragment fills R.id.content_layout in the activity's fragment manager. Each
 * test clicks views, polls with await until the expected page or adapter count appears, and only
 * then asserts. start() opens a fresh activity per test, and stop() signs out and stops the server
 * so sign-in state and server data do not carry into the next test.
 */
package app.rows;

import static com.codes.app.Screens.await;
import static com.codes.app.Screens.tile;
import static com.codes.app.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.UserManager;
import app.catalog.MediaItem;
import app.section.VideoSectionFragment;
import app.section.pager.SectionListFragment;
import app.ui.items.CharacterItemView;
import app.ui.items.ItemRowHolder;
import app.ui.items.MinimalItemView;
import app.ui.items.ShowcaseRow;
import app.ui.items.TimedItemView;

import com.codes.app.App;
import com.codes.app.Screens;
import com.codes.ui.CODESMainActivity;
import com.kidzbop.plus.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class RowsTest {
    /**
     * Set by start() before each test; every helper below reads activity.section, so they work
     * only once Screens.start has returned.
     */
    private CODESMainActivity activity;

    @Before
    public void start() throws Exception {
        activity = Screens.start();
        // The condition is never true, so this wait cannot end early on success; the tests' checks
        // run only after the whole wait.
        await(() -> false);
    }

    @After
    public void stop() {
        UserManager.signOut();
        ContentServer.stop();
    }

    /**
     * Returns null when no fragment carries the tag, and fails with ClassCastException when the
     * tagged fragment is not a BaseRowFragment.
     */
    private BaseRowFragment row(String key) {
        return (BaseRowFragment) activity.section.getChildFragmentManager().findFragmentByTag(key);
    }

    private SliderFragment slider() {
        return (SliderFragment) activity.section.getChildFragmentManager().findFragmentByTag("featured");
    }

    /**
     * Equals activity.section while the home screen shows; after a tap it becomes the detail, list
     * or section page that replaced it.
     */
    private Fragment screen() {
        return activity.getFragmentManager().findFragmentById(R.id.content_layout);
    }

    @Test
    public void rowsShowItemsSliderAdvancesAndSeeAllLoadsEveryPage() throws Exception {
        BaseRowFragment grid = row("new");
        // The row's first load holds four items, while the See All list checked below must reach
        // six.
        assertEquals(4, grid.adapter.getItemCount());
        assertNotNull(withText(grid.recyclerView, "Sunshine Morning"));
        // a grid card shows its title under its picture, within the card
        ViewGroup card = (ViewGroup) tile(grid.recyclerView, "Sunshine Morning");
        View title = card.findViewById(R.id.detailsTitle);
        // The box starts in the title's own coordinates and is shifted into the card's, so a
        // positive height with bottom <= card height means the title is drawn wholly inside the
        // card.
        Rect box = new Rect(0, 0, title.getWidth(), title.getHeight());
        card.offsetDescendantRectToMyCoords(title, box);
        assertTrue(box.height() > 0 && box.bottom <= card.getHeight());

        SliderFragment slider = slider();
        int page = slider.pager.getCurrentItem();
        // Advances the main looper's clock by six seconds, running any delayed auto-advance the
        // slider posted; the page index must grow by exactly one in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(page + 1, slider.pager.getCurrentItem());

        // The details icon opens the See All list, which is found by type among the activity's
        // fragments because it has no fixed tag.
        grid.getView().findViewById(R.id.detailsIconView).performClick();
        await(() -> false);
        SectionListFragment all = (SectionListFragment) findList();
        BaseRowFragment page2 = (BaseRowFragment) all.getChildFragmentManager().findFragmentByTag("new");
        // The adapter may still be null before the row binds, so the wait checks for null before
        // reading the count.
        await(() -> page2.adapter != null && page2.adapter.getItemCount() == 6);
        assertEquals(6, page2.adapter.getItemCount());

        activity.onBackPressed();
        await(() -> screen() == activity.section);
        // Tapping the "shows" row title opens that row's section; the wait needs a new screen and
        // one of its video names rendered, since the page appears before its content loads.
        row("shows").getView().findViewById(R.id.row_title).performClick();
        await(() -> screen() != activity.section && withText(screen().getView(), "Dance Party") != null);
        assertTrue(screen() instanceof VideoSectionFragment);
        assertNotNull(withText(screen().getView(), "Sing Along Show"));
        // The opened section has no "featured" slider child, unlike home.
        assertNull(screen().getChildFragmentManager().findFragmentByTag("featured"));
    }

    /**
     * Returns the first SectionListFragment among the activity's fragments, or null when none is
     * attached.
     */
    private Fragment findList() {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof SectionListFragment) return f;
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    public void loopingSliderPadsItsPagerByThePaddingItself() throws Exception {
        LoopingSliderFragment looping = new LoopingSliderFragment();
        looping.setArguments(slider().getArguments());
        // commitNow adds the fragment synchronously, so its pager exists by the assert;
        // getDimension gives pixels for the xxhdpi density, and the top padding must equal that
        // value truncated to int.
        activity.section.getChildFragmentManager().beginTransaction().add(R.id.rows, looping).commitNow();
        assertEquals((int) activity.getResources().getDimension(R.dimen.pager_padding), looping.pager.getPaddingTop());
    }

    @Test
    public void cardOpensDetailAndFavoriteNeedsSignInThenReachesServerAndRow() throws Exception {
        View card = tile(row("new").recyclerView, "Sunshine Morning");
        CheckBox favorite = card.findViewById(R.id.checkFaveBtn);
        // Signed out, tapping favourite leaves the box unchecked and raises a dialog titled with
        // the favourite-mark description instead.
        favorite.performClick();
        assertFalse(favorite.isChecked());
        assertEquals(activity.getString(R.string.favorite_mark_description), dialogTitle());
        card.findViewById(R.id.addToPlayListBtn).performClick();
        assertEquals(activity.getString(R.string.need_login_playlists), dialogTitle());

        // Tapping the card itself opens its detail page, where the same favourite action asks for
        // sign-in.
        card.performClick();
        await(() -> false);
        assertTrue(screen() instanceof ItemDetailFragment);
        assertTrue(((TextView) activity.findViewById(R.id.detailsTitle)).getText().toString().startsWith("Sunshine Morning"));
        activity.findViewById(R.id.checkFaveBtn).performClick();
        assertTrue(dialogTitle().startsWith("Sign in"));

        activity.onBackPressed();
        Screens.signIn("anna");
        tile(row("new").recyclerView, "Sunshine Morning").findViewById(R.id.checkFaveBtn).performClick();
        // Adding a favourite reaches the local store and then the favourites row; the checks
        // require item e1 to be marked and the row to hold exactly that one item.
        await(() -> row("favorites").adapter.getItemCount() > 0);
        assertTrue(App.instance.services.localContentManager.isFavorite("e1"));
        assertEquals(1, row("favorites").adapter.getItemCount());
        assertEquals("Sunshine Morning", ((MediaItem) row("favorites").adapter.getItem(0)).getName());
        ViewGroup rows = activity.findViewById(R.id.rows);
        // The favourites row, filled only after sign-in, still lies above the collections row in
        // the rows container.
        assertTrue(rows.indexOfChild(row("favorites").getView()) < rows.indexOfChild(row("collections").getView()));

        // Favouriting from a second item's detail page also reaches the row, which holds two items
        // after going back home.
        tile(row("new").recyclerView, "Rainy Day Song").performClick();
        await(() -> screen() instanceof ItemDetailFragment);
        activity.findViewById(R.id.checkFaveBtn).performClick();
        activity.onBackPressed();
        await(() -> false);
        assertEquals(2, row("favorites").adapter.getItemCount());
    }

    @Test
    public void categoryCharacterShowcaseAndChannelCardsShowOnHomeAndOpenTheirPages() throws Exception {
        // Four parallel arrays indexed by i: row key, the holder class expected at position 0, the
        // page type its click opens, and a text that page must show.
        String[] keys = {"categories", "characters", "showcase", "sunshine"};
        Class<?>[] holders = {MinimalItemView.class, CharacterItemView.class, ShowcaseRow.class, TimedItemView.class};
        Class<?>[] pages = {VideoSectionFragment.class, SeriesFragment.class, ItemDetailFragment.class, ItemDetailFragment.class};
        // The Music category's page lists its videos; Sunny's page shows the catalog's description.
        String[] texts = {"Live Concert Special", "The band's singing sun.", "The tour in ninety seconds.", "The gang sings about sunny days."};
        for (int i = 0; i < keys.length; i++) {
            // findViewHolderForLayoutPosition returns only a laid-out holder, so each row's first
            // card must be on screen.
            ItemRowHolder holder = (ItemRowHolder) row(keys[i]).recyclerView.findViewHolderForLayoutPosition(0);
            assertEquals(holders[i], holder.getClass());
            holder.itemView.performClick();
            Class<?> page = pages[i];
            String text = texts[i];
            await(() -> page.isInstance(screen()) && withText(screen().getView(), text) != null);
            assertNotNull(withText(screen().getView(), text));
            if (i == 0) { // the category's grid row puts its cards side by side
                // The category page's first RecyclerView; two cards sharing a top edge means they
                // sit on one line.
                RecyclerView list = (RecyclerView) Screens.find(screen().getView(), v -> v instanceof RecyclerView);
                assertEquals(tile(list, "Sunshine Morning").getTop(), tile(list, "Rainy Day Song").getTop());
            }
            // The category page shows its name in the toolbar title and the others in
            // detailsTitle; each must start with the tapped holder's item name.
            int title = i == 0 ? R.id.tvToolBarTitle : R.id.detailsTitle;
            assertTrue(((TextView) screen().getView().findViewById(title)).getText().toString().startsWith(holder.item.getName()));
            activity.onBackPressed();
            // Each pass waits for home and the "sunshine" row to reload before the next one reads
            // row holders again.
            await(() -> screen() == activity.section && row("sunshine") != null && row("sunshine").adapter.getItemCount() > 0);
        }
    }

    /**
     * String.valueOf turns a null title into the text "null" rather than throwing.
     */
    private String dialogTitle() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
