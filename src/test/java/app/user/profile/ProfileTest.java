/*
 * Tests the community screens (profiles, following, avatar upload, profile editing, the followers
 * and leaderboard pagers, and post preview and submit) on the main activity against ContentServer.
 * Screens are reached through Navigator links. screen() reads whichever fragment currently fills
 * content_layout, so the tests cast it only after an await has seen the expected type. Lists are
 * read through ColumnsTest's column helpers on the screen's ColumnPagerFragment. Server-side
 * effects are confirmed over HTTP on the URL saved in start(), or through ColumnsTest.item.
 */
package app.user.profile;

import static app.columns.ColumnsTest.column;
import static app.columns.ColumnsTest.item;
import static app.columns.ColumnsTest.size;
import static com.codes.app.Screens.answer;
import static com.codes.app.Screens.await;
import static com.codes.app.Screens.signIn;
import static com.codes.app.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import app.account.UserManager;
import app.catalog.feed.FeedPost;
import app.columns.ColumnPagerFragment;
import app.columns.ColumnSectionFragment;
import app.config.ConfigStore;
import app.config.Serializer;
import app.data.model.Section;
import app.screen.navigation.Navigator;
import app.section.VideoSectionFragment;

import com.codes.app.App;
import com.codes.app.Screens;
import com.codes.ui.CODESMainActivity;
import com.kidzbop.plus.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private CODESMainActivity activity;
    /**
     * Read from ConfigStore after Screens.start has set it; followers() and item() build their
     * requests on it.
     */
    private String server;

    @Before
    public void start() throws Exception {
        activity = Screens.start();
        server = ConfigStore.getServerUrl();
        // Runs the looper for the full ~1 second so startup loading settles before a test
        // navigates.
        await(() -> false);
    }

    @After
    public void stop() {
        UserManager.signOut();
        ContentServer.stop();
    }

    private Fragment screen() {
        // Whichever fragment fills content_layout at the moment; null when none does.
        return activity.getFragmentManager().findFragmentById(R.id.content_layout);
    }

    private ColumnPagerFragment pager() {
        // Throws NullPointerException when screen() is null, which is why await conditions test
        // the screen type before calling this.
        return (ColumnPagerFragment) screen().getChildFragmentManager().findFragmentById(R.id.columns_content);
    }

    private UserProfileFragment profile(String id) throws Exception {
        Navigator.openLink("user", id);
        // Waits until the profile has both its user and its pager; the cast below throws if the
        // wait ran out on another screen.
        await(() -> screen() instanceof UserProfileFragment && ((UserProfileFragment) screen()).currentUser != null && pager() != null);
        return (UserProfileFragment) screen();
    }

    private String text(int id) {
        // Follows navigation: after a chip click it reads the new screen's views.
        return ((TextView) screen().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndTheirPosts() throws Exception {
        UserProfileFragment profile = profile("anna");
        // The user's posts column must hold its one post before the counts are read.
        await(() -> size(pager(), "user") == 1);
        assertEquals("anna", text(R.id.tvToolBarTitle));
        assertEquals("Sings every morning.", text(R.id.detailsView));
        assertEquals(2, profile.categoriesContainer.getChildCount());
        assertEquals("1", text(R.id.postsValueView));
        assertEquals("120", text(R.id.pointsValueView));
        assertEquals("p1", column(pager(), "user").adapter.getItem(0).getId());
        assertEquals(View.VISIBLE, profile.followButton.getVisibility());
        // The second chip replaces the profile with a VideoSectionFragment titled "Dance" that
        // lists that category's videos.
        profile.categoriesContainer.getChildAt(1).performClick();
        await(() -> screen() instanceof VideoSectionFragment && withText(screen().getView(), "Spin Move") != null);
        assertNotNull("the chip opens its category's videos", withText(screen().getView(), "Spin Move"));
        assertEquals("Dance", text(R.id.tvToolBarTitle));
        activity.onBackPressed();
        // No await follows back, so the profile must be restored within onBackPressed itself.
        assertTrue(screen() instanceof UserProfileFragment);
    }

    @Test
    public void followAndUnfollowChangeTheServerAndTheButton() throws Exception {
        signIn("ben");
        UserProfileFragment profile = profile("u1");
        assertEquals("Follow", profile.followButton.getText().toString());
        profile.followButton.performClick();
        // The follow click flips the button to Unfollow, raises the shown count to 1 and sets the
        // server total to 1; a second click undoes both.
        await(() -> "Unfollow".contentEquals(profile.followButton.getText()));
        assertEquals("1", text(R.id.followersValueView));
        assertEquals(1, followers("u1"));
        profile.followButton.performClick();
        await(() -> "Follow".contentEquals(profile.followButton.getText()));
        assertEquals(0, followers("u1"));
    }

    private int followers(String id) throws Exception {
        // Reads the server's stored total directly over HTTP with Gson, bypassing the app; for
        // {"total": 1} it returns 1.
        return com.google.gson.JsonParser.parseString(new String(new URL(server + "/followers?id=" + id).openStream().readAllBytes()))
                .getAsJsonObject().get("total").getAsInt();
    }

    @Test
    public void signedOutFollowAsksToSignIn() throws Exception {
        UserProfileFragment profile = profile("u1");
        profile.followButton.performClick();
        // Signed out, the click only shows the follow_login message and leaves the server total at
        // 0.
        assertEquals(activity.getString(R.string.follow_login), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, followers("u1"));
    }

    @Test
    public void ownerCropsAndUploadsTheAvatar() throws Exception {
        signIn("anna");
        UserProfileFragment profile = profile("u1");
        // anna is u1, so the owner sees the avatar edit button.
        assertEquals(View.VISIBLE, profile.editAvatarButton.getVisibility());
        profile.avatarView.performClick();
        // Tapping the avatar starts CropImageActivity for a result; the shadow captures that
        // request.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper runs as its own activity on the captured intent; its OK button is pressed
        // and its result code and intent are handed back to the main activity.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        withText(cropper.getWindow().getDecorView(), "OK").performClick();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        await(() -> profile.currentUser.getAvatar().contains("/uploads/"));
        String url = profile.currentUser.getAvatar();
        // The upload is done once the avatar URL points under /uploads/, for example
        // .../uploads/avatar_u1_42.jpg.
        assertTrue(url, url.matches(".*/uploads/avatar_u1_\\d+\\.jpg"));
        assertEquals(url, UserManager.currentUser.getValue().getAvatar());
        // The server must serve the uploaded file with status 200.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void ownerEditsNameAndAboutOnTheServer() throws Exception {
        signIn("anna");
        profile("u1").editProfileButton.performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) form.findViewById(R.id.user_name)).setText("annie");
        ((TextView) form.findViewById(R.id.user_details)).setText("Dances too.");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait keys on the new details text; then the toolbar, the server record and the
        // signed-in user must all carry the new name.
        await(() -> screen() instanceof UserProfileFragment && "Dances too.".equals(text(R.id.detailsView)));
        assertEquals("annie", text(R.id.tvToolBarTitle));
        assertEquals("annie", item(server, "u1").get("username").getAsString());
        assertEquals("annie", UserManager.currentUser.getValue().getUsername());
    }

    @Test
    public void followersPagerOpensOnTheTappedTab() throws Exception {
        signIn("ben");
        // Ben follows u1 straight through the API; the full-second wait lets the request finish
        // before the profile loads its counts.
        App.instance.services.api.follow("u1", done -> { });
        await(() -> false);
        profile("u1").getView().findViewById(R.id.followingValueView).performClick();
        await(() -> screen() instanceof FollowersFragment && pager() != null);
        // The following count opens page 1, and the followers count below opens page 0.
        assertEquals(1, pager().viewPager.getCurrentItem());
        activity.onBackPressed();
        await(() -> screen() instanceof UserProfileFragment);
        screen().getView().findViewById(R.id.followersValueView).performClick();
        await(() -> screen() instanceof FollowersFragment && pager() != null && size(pager(), "followers") == 1);
        assertEquals(0, pager().viewPager.getCurrentItem());
        // The followers column then lists the single follower, Ben.
        assertEquals("Ben", column(pager(), "followers").adapter.getItem(0).getName());
    }

    @Test
    public void leaderboardRanksUsersAndOwnHeaderOpensOwnProfile() throws Exception {
        signIn("anna");
        Navigator.openTarget("leaderboard");
        // The leaderboard holds three ranked users.
        await(() -> screen() instanceof LeaderboardFragment && pager() != null && size(pager(), "leaderboard") == 3);
        LeaderboardFragment board = (LeaderboardFragment) screen();
        // The header shows the signed-in user.
        assertEquals("Anna", board.titleView.getText().toString());
        assertEquals("Ben", column(pager(), "leaderboard").adapter.getItem(0).getName());
        // A height above 0 shows that the list was laid out with room rather than collapsed.
        assertTrue("the ranked list is seen", column(pager(), "leaderboard").getView().getHeight() > 0);
        board.headerBackgroundView.performClick();
        await(() -> screen() instanceof UserProfileFragment && ((UserProfileFragment) screen()).currentUser != null);
        // Tapping the header opens the signed-in user's own profile, u1.
        assertEquals("u1", ((UserProfileFragment) screen()).currentUser.getId());
    }

    @Test
    public void previewShowsTheDraftAsOnePostBackReturnsAndPostSubmits() throws Exception {
        signIn("anna");
        Navigator.open("nav://community");
        // The community section starts with three posts.
        await(() -> screen() instanceof ColumnSectionFragment && pager() != null && size(pager(), "posts") == 3);
        PreviewPostFragment preview = write();
        assertEquals(1, preview.feedModel.size());
        assertEquals("Hello #summer", preview.feedModel.getItem(0).getText());
        // The preview holds only the draft, as one FeedPost authored by u1.
        assertEquals("u1", ((FeedPost) preview.feedModel.getItem(0)).getAuthor().getId());
        assertTrue("the draft's text is seen", withText(preview.getView(), "Hello #summer").getWidth() > 0);
        activity.onBackPressed();
        await(() -> screen() instanceof ColumnSectionFragment);
        // Going back discards the draft, and the column keeps its three posts.
        assertEquals(3, size(pager(), "posts"));

        // Writing again and tapping submit returns to the section with four posts, the new one
        // first.
        write().getView().findViewById(R.id.submitView).performClick();
        await(() -> screen() instanceof ColumnSectionFragment);
        assertEquals(4, size(pager(), "posts"));
        assertEquals("Hello #summer", column(pager(), "posts").adapter.getItem(0).getText());
        // kept by the server: still at the top once the column reloads, and in its hashtag's feed
        column(pager(), "posts").lastRefreshTime -= 31_000;
        column(pager(), "posts").refreshLayout.pull();
        await(() -> size(pager(), "posts") == 4);
        // After the reload from the server the count stays at four, with the new post still first.
        assertEquals("Hello #summer", column(pager(), "posts").adapter.getItem(0).getText());
        Navigator.open("nav://hashtag/summer");
        await(() -> screen() instanceof HashTagFragment && pager() != null && size(pager(), "hashtag") == 3);
        // The summer hashtag feed has three posts, the new one at the top.
        assertEquals("Hello #summer", column(pager(), "hashtag").adapter.getItem(0).getText());
    }

    /** Writes a post through the "post" link: its preview opens. */
    private PreviewPostFragment write() throws Exception {
        Navigator.open("nav://post");
        // The post link asks for the text in a dialog; answer fills its EditText and presses the
        // positive button.
        answer(ShadowAlertDialog.getLatestAlertDialog(), "Hello #summer");
        await(() -> screen() instanceof PreviewPostFragment);
        return (PreviewPostFragment) screen();
    }

    @Test
    public void profileUserIsFoundAfterOtherContent() {
        UserProfileFragment profile = new UserProfileFragment();
        // A profile built without an activity or server, whose section lists a video e1 ahead of
        // the user u2; getUserObservable must pass over the video and yield u2.
        profile.section = Serializer.getGson().fromJson(
                "{\"content\":[{\"id\":\"e1\",\"type\":\"video\"},{\"id\":\"u2\",\"type\":\"user\"}]}", Section.class);
        assertEquals("u2", profile.getUserObservable().get().getId());
    }
}
