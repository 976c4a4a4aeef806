/*
 * Robolectric tests for the home section's toolbar, its row fragments and cast pairing on a
 * started CODESMainActivity. start() opens the activity and waits, and stop() signs out and stops
 * ContentServer, so each test begins signed out. Native graphics mode makes TextView line counts
 * come from real text measuring, which the one-line checks depend on. buttons() reads a toolbar
 * button group from the section's own view by id.
 */
package app.section;

import static com.codes.app.Screens.answer;
import static com.codes.app.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import app.account.UserManager;
import app.config.ConfigStore;
import app.data.model.AppConfig;
import app.rows.ListPageFragment;
import app.rows.RowDetailFragment;
import app.rows.SliderFragment;
import app.ui.widget.ToolbarButtonView;

import com.codes.app.App;
import com.codes.app.Screens;
import com.codes.ui.CODESMainActivity;
import com.kidzbop.plus.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, for the toolbar's line counts
public class SectionScreenTest {
    private CODESMainActivity activity;

    @Before
    public void start() throws Exception {
        activity = Screens.start();
        await(() -> false);
    }

    @After
    public void stop() {
        UserManager.signOut();
        ContentServer.stop();
    }

    /**
     * Looks the group up on each call, so counts read after sign-in or a reopened section reflect
     * the current view.
     */
    private ViewGroup buttons(int id) {
        return activity.section.getView().findViewById(id);
    }

    @Test
    public void launchShowsToolbarAndOneFragmentPerRowByType() {
        assertEquals("Home", ((TextView) activity.findViewById(R.id.tvToolBarTitle)).getText().toString());
        FragmentManager rows = activity.section.getChildFragmentManager();
        // Each row key maps to a fragment class by row type: the slider for "featured", a list
        // page for "new", and row-detail fragments for "shows" and "favorites".
        assertTrue(rows.findFragmentByTag("featured") instanceof SliderFragment);
        assertTrue(rows.findFragmentByTag("new") instanceof ListPageFragment);
        assertTrue(rows.findFragmentByTag("shows") instanceof RowDetailFragment);
        assertTrue(rows.findFragmentByTag("favorites") instanceof RowDetailFragment);

        // on the phone each toolbar text keeps one line; the slider's text shows on the page's background
        assertEquals(1, ((TextView) activity.findViewById(R.id.tvToolBarTitle)).getLineCount());
        for (int id : new int[] {R.id.leftToolBarButtons, R.id.rightToolBarButtons}) {
            for (int i = 0; i < buttons(id).getChildCount(); i++) {
                // Only ToolbarButtonView children are checked; children of any other type are
                // skipped.
                if (buttons(id).getChildAt(i) instanceof ToolbarButtonView) assertEquals(1, ((ToolbarButtonView) buttons(id).getChildAt(i)).label.getLineCount());
            }
        }
        SliderFragment slider = (SliderFragment) rows.findFragmentByTag("featured");
        // The slider title colour must differ from the theme background colour, compared as packed
        // ARGB ints.
        assertNotEquals((int) ConfigStore.theme().get().getBackgroundColor(), slider.titleView.getCurrentTextColor());
    }

    @Test
    public void toolbarRoutesSignInAndHidesLoginWhileSignedInAndPremiumWhenOff() throws Exception {
        // Two left buttons while signed out; the first opens a sign-in prompt, and once isLoggedIn
        // holds the left group is empty.
        assertEquals(2, buttons(R.id.leftToolBarButtons).getChildCount());
        buttons(R.id.leftToolBarButtons).getChildAt(0).performClick();
        answer(ShadowAlertDialog.getLatestAlertDialog(), "anna");
        await(UserManager::isLoggedIn);
        await(() -> false);
        assertEquals(0, buttons(R.id.leftToolBarButtons).getChildCount());

        // premium, search, community, cast button; premium goes when it is off
        assertEquals(4, buttons(R.id.rightToolBarButtons).getChildCount());
        buttons(R.id.rightToolBarButtons).getChildAt(0).performClick();
        // Tapping premium while it is enabled shows a message containing "not available".
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("not available"));
        // premiumEnabled is a private AppConfig field, set by reflection on the live config
        // object; reopening the first section rebuilds the toolbar with three right buttons.
        Field premium = AppConfig.class.getDeclaredField("premiumEnabled");
        premium.setAccessible(true);
        premium.set(ConfigStore.getConfig().get(), false);
        try {
            activity.openSection(ConfigStore.getSections().get(0));
            await(() -> false);
            assertEquals(3, buttons(R.id.rightToolBarButtons).getChildCount());
        } finally {
            // Restoring the flag in finally keeps the change from outlasting this test even when
            // an assert fails.
            premium.set(ConfigStore.getConfig().get(), true);
        }
    }

    @Test
    public void castConnectsAfterPairingAndStopsOnSecondTap() throws Exception {
        SectionFragment section = (SectionFragment) activity.section;
        for (String code : new String[] {"12", "4321"}) { // a wrong-format code fails, then the TV's code pairs
            activity.findViewById(R.id.chromeCastButton).performClick();
            await(() -> false);
            // Picks the first entry of the list the cast button shows, which brings up the pairing
            // dialog.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            await(() -> false);
            assertTrue(section.pairingDialog.isShowing());
            answer(section.pairingCodeDialog, code);
            await(() -> false);
            // Only the four-digit code connects; the pairing dialog is closed after either answer.
            assertEquals(code.length() == 4, App.instance.services.getCastManager().isConnected());
            assertFalse(section.pairingDialog.isShowing());
        }

        activity.findViewById(R.id.chromeCastButton).performClick();
        // While connected, the cast button shows a dialog whose positive button disconnects.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> false);
        assertFalse(App.instance.services.getCastManager().isConnected());
    }
}
