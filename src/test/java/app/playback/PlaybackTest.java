/*
 * Plays catalog videos end to end in the main activity against a local content server. It covers
 * opening the player from a card or a detail page, the resolved stream URL, minimizing and
 * expanding, downloads, offline behaviour, product cues at a point in the video and premium
 * restrictions. Helpers find the player fragment by tag, cards in the Home rows and the slider,
 * and product cues nested two fragment levels inside the player. Time is moved on with the main
 * looper's clock rather than waited for. tearDown closes the playback session, signs out and stops
 * the server.
 */
package app.playback;

import static com.codes.app.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.account.UserManager;
import app.catalog.MediaItem;
import app.catalog.Video;
import app.config.ConfigStore;
import app.config.Serializer;
import app.core.common.access.AccessChecker;
import app.playback.cue.ProductCueFragment;
import app.rows.BaseRowFragment;
import app.rows.ItemDetailFragment;
import app.rows.SliderFragment;

import com.codes.app.App;
import com.codes.app.Screens;
import com.codes.ui.CODESMainActivity;
import com.kidzbop.plus.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private CODESMainActivity activity;
    private String base;

    @Before
    public void start() throws Exception {
        activity = Screens.start();
        base = ConfigStore.getServerUrl();
        await(() -> false);
    }

    @After
    public void stop() {
        // The session is closed before the user and server go away, so no playback from this test
        // outlives it.
        App.instance.services.getSessionManager().close();
        UserManager.signOut();
        ContentServer.stop();
    }

    private PlaybackFragment player() {
        // Null whenever no player fragment is attached; tests use that to check that the player
        // closed.
        return (PlaybackFragment) activity.getFragmentManager().findFragmentByTag(BasePlaybackFragment.TAG);
    }

    /** The first view that shows a text containing this one. */
    private static View withText(View view, String text) {
        // The match is by contained text, so "(22:00)" finds a label that has more text around it.
        return Screens.find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    private static void idle(int millis) {
        // Moves the main looper's clock forward and runs every task that falls due in that span,
        // so idle(6000) covers six seconds at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The card of that name in the "new" row. */
    private View tile(String name) {
        // The section keeps its rows as child fragments tagged by row; this one is "new".
        BaseRowFragment row = (BaseRowFragment) activity.section.getChildFragmentManager().findFragmentByTag("new");
        return Screens.tile(row.recyclerView, name);
    }

    /** Opens the detail page of the slider's video of that name; returns it. */
    private MediaItem fromSlider(String name) throws Exception {
        SliderFragment slider = (SliderFragment) activity.section.getChildFragmentManager().findFragmentByTag("featured");
        // Steps through the slider's pages until the name matches, so the name must be one of its
        // items.
        int page = 0;
        while (!slider.adapter.itemAt(page).getName().equals(name)) page++;
        slider.pager.setCurrentItem(page);
        // The click goes to the slider with its pager set to the matching page, which opens that
        // page's item.
        slider.onClick(slider.pager);
        await(() -> false);
        return slider.adapter.itemAt(page);
    }

    /** Plays from the detail page and waits until the player plays. */
    private PlaybackFragment playFromDetail() throws Exception {
        activity.findViewById(R.id.detailsPlay).performClick();
        // Waits for the player fragment, then its player, then actual playback; the null checks
        // guard each step.
        await(() -> player() != null && player().player != null && player().player.isPlaying());
        return player();
    }

    @Test
    public void cardPlayIconOpensExpandedPlayerOnTheResolvedStream() throws Exception {
        tile("Sunshine Morning").findViewById(R.id.play).performClick();
        await(() -> player() != null && player().player != null && player().player.isPlaying());

        PlaybackFragment p = player();
        // Layout mode 0 is the expanded player; it becomes 1 after minimizing.
        assertEquals(0, p.layoutMode);
        assertEquals("Sunshine Morning", p.titleView.getText().toString());
        // The info line joins the category and the duration, 22:00 here.
        assertEquals("Music · 22:00", p.videoInfoView.getText().toString());
        assertEquals("The gang sings about sunny days.", p.descriptionView.getText().toString());
        assertEquals("Season 1 · Episode 1", p.subtitleView.getText().toString());
        assertEquals(View.VISIBLE, p.addToPlaylistButton.getVisibility());
        assertEquals(View.VISIBLE, p.favoriteCheckBox.getVisibility());
        assertEquals(View.VISIBLE, p.shareButton.getVisibility());
        assertEquals(View.VISIBLE, p.downloadCheckBox.getVisibility());

        Uri stream = Uri.parse(p.player.getUrl());
        // The stream is the item's mp4 on the test server: id and file come first, then the
        // encoded u parameter.
        assertTrue(p.player.getUrl().startsWith(base + "/media/e1.mp4?id=e1&file=mp4&u="));
        // u and s are URL-safe Base64. Decoded, with no one signed in, u must be "||" and s must
        // end with "|e1", the played item.
        assertEquals("||", decode(stream.getQueryParameter("u")));
        assertTrue(decode(stream.getQueryParameter("s")).endsWith("|e1"));
        // Playing puts e1 at the front of recents and makes it the session's current item.
        assertEquals("e1", App.instance.services.localContentManager.getRecents().get(0).getResolvedId());
        assertEquals("e1", App.instance.services.playback().currentItem().get().getResolvedId());

        idle(6000); // the episode's cue stops it at 0:05; closed, Home shows how far it was watched
        p.closeButton.performClick();
        activity.openSection(ConfigStore.getSections().get(0));
        await(() -> activity.section.getView() != null && withText(activity.section.getView(), "(22:00)") != null);
        assertEquals(5, ((ProgressBar) tile("Sunshine Morning").findViewById(R.id.progressBar)).getProgress());
    }

    private static String decode(String text) {
        // Decodes URL-safe Base64, as used in the query parameters, into UTF-8 text.
        return new String(Base64.decode(text, Base64.URL_SAFE), StandardCharsets.UTF_8);
    }

    @Test
    public void anotherVideoInThePlayerLeavesThePreviousVideosFavorite() throws Exception {
        tile("Sunshine Morning").findViewById(R.id.play).performClick();
        await(() -> player() != null && player().player != null && player().player.isPlaying());
        PlaybackFragment p = player();
        p.favoriteCheckBox.performClick();
        assertTrue(App.instance.services.localContentManager.isFavorite("e1"));
        // Switching the player to e2 must reset the box for e2 without removing e1's stored
        // favorite.
        p.onVideoUpdated(Serializer.getGson().fromJson("{\"type\":\"video\",\"id\":\"e2\",\"name\":\"Rainy Day Song\"}", Video.class));
        assertFalse(p.favoriteCheckBox.isChecked());
        assertTrue(App.instance.services.localContentManager.isFavorite("e1"));
    }

    @Test
    public void detailPagePlaysThenMinimizesPausesExpandsAndCloses() throws Exception {
        fromSlider("Dance Along: Sunshine");
        PlaybackFragment p = playFromDetail();
        // In the expanded player the background color is fully opaque.
        assertEquals(0xFF, Color.alpha(((ColorDrawable) p.playbackLayout.getBackground()).getColor()));
        p.getView().findViewById(R.id.minimize_button).performClick();
        // Advances the clock by a second before the new layout is read.
        idle(1000);
        assertEquals(1, p.layoutMode);
        // the mini player's title sits beside the video, its icons on their own backing
        int[] title = new int[2], video = new int[2];
        p.floatingTitleView.getLocationOnScreen(title);
        p.videoContainer.getLocationOnScreen(video);
        // The title's left edge must lie at or past the video's right edge.
        assertTrue(title[0] >= video[0] + p.videoContainer.getWidth());
        assertNotEquals(p.iconTint, ((ColorDrawable) p.pauseButton.getBackground()).getColor());
        assertEquals(View.GONE, p.titleView.getVisibility());
        assertEquals(View.VISIBLE, p.getView().findViewById(R.id.floatingBar).getVisibility());
        assertEquals("Dance Along: Sunshine", p.floatingTitleView.getText().toString());
        assertEquals(View.VISIBLE, p.floatingCloseButton.getVisibility());

        p.pauseButton.performClick();
        assertFalse(p.player.isPlaying());
        assertEquals(View.VISIBLE, p.playButton.getVisibility());
        p.playButton.performClick();
        assertTrue(p.player.isPlaying());

        // Tapping the mini player's title expands the player again.
        p.floatingTitleView.performClick();
        idle(1000);
        assertEquals(0, p.layoutMode);
        assertEquals(View.VISIBLE, p.titleView.getVisibility());
        assertEquals(View.GONE, p.getView().findViewById(R.id.floatingBar).getVisibility());
        p.closeButton.performClick();
        await(() -> false);
        // Closing removes the player fragment and clears the session's current item.
        assertNull(player());
        assertFalse(App.instance.services.playback().currentItem().isPresent());

        p = playFromDetail();
        p.getView().findViewById(R.id.minimize_button).performClick();
        idle(1000);
        // The mini player's own close button must also remove the player.
        p.floatingCloseButton.performClick();
        await(() -> false);
        assertNull(player());
    }

    @Test
    public void detailDownloadBoxDownloadsTheFileThePlayerPlaysAndUntickingDeletesIt() throws Exception {
        tile("Rainy Day Song").performClick();
        await(() -> false);
        ((CheckBox) activity.findViewById(R.id.toonDownloadBtn)).performClick();
        // The download lands in the app's external Movies folder, named after the item id.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "e2.mp4");
        await(file::exists);
        // 1290 * 1024 = 1,320,960 bytes.
        assertEquals(1290 * 1024, file.length());
        activity.onBackPressed();
        await(() -> false);
        tile("Rainy Day Song").performClick();
        await(() -> false);
        CheckBox box = activity.findViewById(R.id.toonDownloadBtn);
        // Reopening the detail page must show the box ticked for the file already on disk.
        assertTrue(box.isChecked());
        // The player must now play the local file's URI, with a query after it, rather than the
        // server stream.
        assertTrue(playFromDetail().player.getUrl().startsWith(Uri.fromFile(file) + "?"));
        box.performClick();
        // Unticking deletes the file at once.
        assertFalse(file.exists());
    }

    @Test
    public void offlineHidesOptionalButtonsAndOnlineBringsThemBack() throws Exception {
        fromSlider("Sunshine Morning");
        PlaybackFragment p = playFromDetail();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so that the same network info can be restored later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The shadow change alone is not seen by the app; the connectivity broadcast tells it, and
        // the short idle delivers the broadcast.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(10);
        assertEquals(View.GONE, p.favoriteCheckBox.getVisibility());
        assertEquals(View.GONE, p.addToPlaylistButton.getVisibility());
        assertEquals(View.GONE, p.shareButton.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(10);
        assertEquals(View.VISIBLE, p.favoriteCheckBox.getVisibility());
        assertEquals(View.VISIBLE, p.addToPlaylistButton.getVisibility());
        assertEquals(View.VISIBLE, p.shareButton.getVisibility());
    }

    @Test
    public void cueShowsProductsAtItsTimeBuyingStaysUnpaidAndClosingPlaysOn() throws Exception {
        tile("Sunshine Morning").performClick();
        await(() -> false);
        PlaybackFragment p = playFromDetail();
        await(() -> false);
        // 5.5 s of clock time passes the episode's cue at 0:05.
        idle(5500);
        await(() -> cue() != null && cue().productsLayout.getChildCount() > 0);
        ProductCueFragment cue = cue();
        // The cue pauses the video while its products show.
        assertFalse(p.player.isPlaying());
        View card = cue.productsLayout.getChildAt(0);
        assertEquals(1, cue.productsLayout.getChildCount()); // v2 is free: only the premium concert is for sale
        assertTrue(withText(card, "Live Concert Special") != null && withText(card, "NEW") != null);
        assertEquals("Locked", ((TextView) card.findViewById(R.id.productLock)).getText().toString());
        assertEquals(View.GONE, cue.promptButton.getVisibility());
        assertEquals("Watch the whole summer tour.", cue.descriptionView.getText().toString());
        assertEquals("More music", cue.actionButton.getText().toString());
        assertEquals("Live from the summer tour", cue.htmlTextView.getText().toString());
        assertEquals(1, cue.categoriesContainer.getChildCount());
        // Two more seconds, after which the cue's impression must reach the server's tracking.
        idle(2000);
        await(() -> ContentServer.tracked().contains("e1:impression"));
        assertTrue(ContentServer.tracked().contains("e1:impression"));

        card.performClick();
        // Confirms the purchase in the dialog; the test expects it not to complete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("The purchase was not completed.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Locked", ((TextView) card.findViewById(R.id.productLock)).getText().toString());
        // The cue's first item stays restricted after the failed purchase.
        assertTrue(AccessChecker.isRestricted(activity, cue.cueDetails.getItems().get(0)));

        cue.closeButton.performClick();
        idle(100);
        // Closing the cue resumes playback and removes the cue fragment.
        assertTrue(p.player.isPlaying());
        assertNull(cue());
    }

    private ProductCueFragment cue() {
        // Looks only two levels down: the player's child fragments and their children.
        for (android.app.Fragment f : player().getChildFragmentManager().getFragments()) {
            for (android.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof ProductCueFragment) return (ProductCueFragment) c;
            }
        }
        return null;
    }

    @Test
    public void premiumVideoStaysRestrictedForUnpaidUser() throws Exception {
        MediaItem premium = fromSlider("Live Concert Special");
        assertTrue(AccessChecker.isRestricted(activity, premium));
        // A restricted item does not open its detail page from the slider.
        assertFalse(activity.getFragmentManager().findFragmentById(R.id.content_layout) instanceof ItemDetailFragment);
        // Asking to play it directly must neither create a player nor set a current item; a dialog
        // saying it is not available appears instead.
        app.screen.navigation.Navigator.play((app.catalog.Video) premium);
        await(() -> false);
        assertNull(player());
        assertFalse(App.instance.services.playback().currentItem().isPresent());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).getMessage().toString().contains("not available"));
    }
}
