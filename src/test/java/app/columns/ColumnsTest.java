package app.columns;

import static com.codes.app.Screens.await;
import static com.codes.app.Screens.signIn;
import static com.codes.app.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import app.account.UserManager;
import app.catalog.MediaItem;
import app.config.ConfigStore;
import app.rows.ItemDetailFragment;
import app.screen.navigation.Navigator;
import app.user.profile.HashTagFragment;

import com.codes.app.App;
import com.codes.app.Screens;
import com.codes.ui.CODESMainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kidzbop.plus.R;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ColumnsTest {
    private CODESMainActivity activity;
    private String server;

    @Before
    public void start() throws Exception {
        activity = Screens.start();
        server = ConfigStore.getServerUrl();
        // The condition never holds, so this call is only a wait, not a check of any state.
        await(() -> false);
    }

    @After
    public void stop() {
        // Undoes any signIn so the next test does not start signed in.
        UserManager.signOut();
        ContentServer.stop();
    }

    private Fragment screen() {
        // The screen is whatever fragment fills the activity's content layout; the pager sits
        // inside it as a child fragment, so pager() is only usable once screen() is a column
        // screen.
        return activity.getFragmentManager().findFragmentById(R.id.content_layout);
    }

    private ColumnPagerFragment pager() {
        return (ColumnPagerFragment) screen().getChildFragmentManager().findFragmentById(R.id.columns_content);
    }

    /** The shown page of the column with that key, or null. */
    public static ColumnFragment column(ColumnPagerFragment pager, String key) {
        // Casts every child fragment of the pager to ColumnFragment, so the pager must hold
        // nothing else; pages not yet created are simply not found.
        for (android.app.Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (key.equals(((ColumnFragment) f).column.getKey())) return (ColumnFragment) f;
        }
        return null;
    }

    /** How many items the column's page shows; -1 before it is shown. */
    public static int size(ColumnPagerFragment pager, String key) {
        ColumnFragment page = column(pager, key);
        // -1 separates a page that is not shown or not yet bound from an empty one, which gives 0;
        // a check such as size >= 0 thus waits only for the page to exist.
        return page == null || page.adapter == null ? -1 : page.adapter.size();
    }

    /** An item as the server gives it to a signed-in user (or to guests). */
    public static JsonObject item(String server, String id) throws Exception {
        // Reads the whole response as UTF-8 and parses it as one JSON object; an error status such
        // as 404 makes openStream throw instead of returning a body.
        String text = new String(new URL(server + "/get_item?id=" + id).openStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    public void communityOpensOnTheTabLoadsPagesOpensItemsAndReadsLocalFavorites() throws Exception {
        // The favorite is stored locally from the server's own copy of e1 before the screen opens,
        // so the Favorites column must read local storage to show it.
        App.instance.services.localContentManager.addFavorite(app.config.Serializer.getGson().fromJson(item(server, "e1"), MediaItem.class));
        // The route's trailing number is the tab to open, as the check on getCurrentItem below
        // shows.
        Navigator.open("nav://community/1");
        await(() -> screen() instanceof ColumnSectionFragment && pager() != null);
        ColumnPagerFragment pager = pager();
        await(() -> size(pager, "videos") == 10);
        assertEquals(1, pager.viewPager.getCurrentItem());
        // 10 videos in pages of 4: the first page and the next ones as the list's end shows
        assertEquals(10, column(pager, "videos").adapter.size());
        // hasMore false means the list kept asking for pages until the server had none left: 4 + 4
        // + 2.
        assertFalse(column(pager, "videos").adapter.hasMore);

        withText(pager.getView(), "Favorites").performClick();
        await(() -> size(pager, "my_favorites") == 1);
        assertEquals("e1", column(pager, "my_favorites").adapter.getItem(0).getId());

        ColumnFragment favorites = column(pager, "my_favorites");
        favorites.handleClick(new View(activity), favorites.adapter.getItem(0));
        await(() -> screen() instanceof ItemDetailFragment);
        assertTrue(screen() instanceof ItemDetailFragment);
        // Going back must rebuild the column screen from the back stack without adding a second
        // copy of any page.
        activity.onBackPressed();
        await(() -> screen() instanceof ColumnSectionFragment && pager() != null && pager().getView() != null);
        assertEquals("posts, videos, comments: no page twice", 3, pager().getChildFragmentManager().getFragments().size());
        ((ColumnSectionFragment) screen()).showGroupPage(2, null, false);
        // Switching to tab 2 from outside the pager must move the pager itself.
        assertEquals("the asked tab", 2, pager().viewPager.getCurrentItem());
    }

    @Test
    public void pullRefreshesFavoritesAlwaysOthersOncePer30Seconds() throws Exception {
        Navigator.open("nav://community/2");
        await(() -> screen() instanceof ColumnSectionFragment && pager() != null);
        ColumnPagerFragment pager = pager();
        // The favorites check only waits for that page to be bound, since it may hold no items.
        await(() -> size(pager, "videos") == 10 && size(pager, "my_favorites") >= 0);
        ColumnFragment videos = column(pager, "videos"), favorites = column(pager, "my_favorites");
        videos.refreshLayout.pull();
        // The first pull comes right after the load, inside the 30 s window, so the list keeps its
        // 10 items.
        assertEquals("within 30 s of the load: dropped", 10, videos.adapter.size());
        // Moving the last refresh 31 s back puts it past the 30 s window without waiting in real
        // time.
        videos.lastRefreshTime -= 31_000;
        videos.refreshLayout.pull();
        // An accepted refresh clears the list at once and then refills it from the server.
        assertEquals("reloading", 0, videos.adapter.size());
        await(() -> videos.adapter.size() == 10);
        favorites.refreshLayout.pull();
        // Lets the first favorites reload finish; the second pull follows well within 30 s and
        // must still clear the list.
        await(() -> false);
        favorites.refreshLayout.pull();
        assertEquals("favorites reload every time", 0, favorites.adapter.size());
    }

    @Test
    public void hashtagFeedShowsTheTaggedPosts() throws Exception {
        Navigator.open("nav://hashtag/summer");
        // The route's last segment, summer, is the tag; the column must hold exactly the two posts
        // that carry it, in this order.
        await(() -> screen() instanceof HashTagFragment && pager() != null && size(pager(), "hashtag") == 2);
        assertEquals("#summer", ((HashTagFragment) screen()).title);
        assertEquals("p2", column(pager(), "hashtag").adapter.getItem(0).getId());
        assertEquals("p3", column(pager(), "hashtag").adapter.getItem(1).getId());
    }

    @Test
    public void commentsAreDeletedAndReportedAndPostsLikedOnTheServerAndTheCard() throws Exception {
        // anna wrote one of the comments, so only that comment offers delete.
        signIn("anna");
        Navigator.open("nav://community/2");
        await(() -> screen() instanceof ColumnSectionFragment && pager() != null);
        ColumnPagerFragment pager = pager();
        await(() -> size(pager, "comments") == 3);
        ColumnFragment comments = column(pager, "comments");

        // anna's own comment: delete
        View own = (View) withText(comments.getView(), "Best party ever").getParent().getParent();
        // The comment row is the text view's grandparent; a width above 0 shows the text was laid
        // out, not just created.
        assertTrue("the comment is seen", withText(own, "Best party ever").getWidth() > 0);
        // The popup's items use string resource ids as their item ids, which is how findItem finds
        // delete and report.
        own.findViewById(R.id.optionsButton).performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.string.delete));
        await(() -> comments.adapter.size() == 2);
        assertEquals(2, comments.adapter.size());
        // After delete, the server itself no longer has cm3: get_item answers 404.
        assertEquals(404, ((java.net.HttpURLConnection) new URL(server + "/get_item?id=cm3").openConnection()).getResponseCode());

        // someone else's comment: report only
        View other = (View) withText(comments.getView(), "Great moves!").getParent().getParent();
        other.findViewById(R.id.optionsButton).performClick();
        // For another user's comment the menu has no delete item at all.
        assertEquals(null, ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.string.delete));
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.string.report));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Reporting is checked on the server's copy of cm1, after the confirmation dialog has
        // appeared.
        assertTrue(item(server, "cm1").get("reported").getAsBoolean());

        // like and unlike a post
        withText(pager.getView(), "Posts").performClick();
        await(() -> size(pager, "posts") == 3);
        TextView like = column(pager, "posts").getView().findViewById(R.id.likeView);
        like.performClick();
        await(() -> "Liked".contentEquals(like.getText()));
        // The like is checked both on the card's label and on the server's likes counter, which
        // goes from 0 to 1 and back.
        assertEquals(1, item(server, "p1").getAsJsonObject("counters").get("likes").getAsInt());
        like.performClick();
        await(() -> "Like".contentEquals(like.getText()));
        assertEquals(0, item(server, "p1").getAsJsonObject("counters").get("likes").getAsInt());
    }

    @Test
    public void postCardsTakeTheListsWidthAndShowTheirWholeText() throws Exception {
        Navigator.open("nav://community/0");
        await(() -> screen() instanceof ColumnSectionFragment && pager() != null && size(pager(), "posts") == 3);
        ColumnFragment posts = column(pager(), "posts");
        TextView text = (TextView) withText(posts.getView(), "Summer dance party! #dance #summer");
        // Screens.tile finds the card holding that text; its width must equal the RecyclerView's.
        assertEquals(posts.recyclerView.getWidth(), Screens.tile(posts.recyclerView, text.getText().toString()).getWidth());
        // The text counts as whole when it fits in maxLines and the view is at least as tall as
        // its laid-out text.
        assertTrue("the whole text", text.getLineCount() <= text.getMaxLines() && text.getHeight() >= text.getLayout().getHeight());
    }
}
