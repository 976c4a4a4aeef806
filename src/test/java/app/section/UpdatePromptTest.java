/*
 * Tests the update prompt a started activity shows when UpdateManager reports a newer version:
 * start() sets latestVersion to 2 before launch, and stop() sets it back to 1 because getInstance
 * returns a shared instance. Confirming runs a download whose progress dialog reaches 100 and then
 * closes; the neutral button only dismisses the prompt and leaves the activity running.
 */
package app.section;

import static com.codes.app.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.core.ui.updates.installer.UpdateManager;

import com.codes.app.Screens;
import com.codes.ui.CODESMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    private CODESMainActivity activity;

    @Before
    public void start() throws Exception {
        // Must be set before Screens.start so the launch sees the newer version and shows the
        // prompt.
        UpdateManager.getInstance().latestVersion = 2;
        activity = Screens.start();
    }

    @After
    public void stop() {
        UpdateManager.getInstance().latestVersion = 1;
        ContentServer.stop();
    }

    @Test
    public void updateDownloadsWithProgressTo100() throws Exception {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // progressDialog stays null until the download starts, hence the null check inside the
        // wait.
        await(() -> activity.progressDialog != null && activity.progressDialog.getProgress() == 100);
        assertEquals(100, activity.progressDialog.getProgress());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void notNowDismisses() throws Exception {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        await(() -> false);
        assertFalse(prompt.isShowing());
        assertFalse(activity.isFinishing());
    }
}
