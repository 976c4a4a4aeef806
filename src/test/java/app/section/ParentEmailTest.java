/*
 * Checks the parent-email prompt on a started activity: a malformed answer brings up a message
 * mentioning a valid email along with a new prompt, and a well-formed answer is saved under the
 * "parentsEmailAddress" preference and sent to ContentServer, which stop() shuts down after the
 * test.
 */
package app.section;

import static com.codes.app.Screens.answer;
import static com.codes.app.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import app.data.AppPreferences;

import com.codes.app.Screens;
import com.codes.ui.CODESMainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ParentEmailTest {

    @After
    public void stop() {
        ContentServer.stop();
    }

    @Test
    public void invalidAddressAsksAgainAndValidOneIsStoredAndSent() throws Exception {
        CODESMainActivity activity = Screens.start();
        activity.showParentEmailDialog();
        answer(ShadowAlertDialog.getLatestAlertDialog(), "not-an-address");
        await(() -> false);
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are listed in show order, so after the bad answer the error message is second to
        // last and the repeated prompt is last.
        assertTrue(shadowOf((AlertDialog) shown.get(shown.size() - 2)).getMessage().toString().contains("valid email"));

        answer((AlertDialog) shown.get(shown.size() - 1), "parent@example.com");
        // Waits until the server has recorded an address; the list check below then requires
        // exactly that one entry.
        await(() -> !ContentServer.parentEmails().isEmpty());
        assertEquals("parent@example.com", AppPreferences.getString("parentsEmailAddress"));
        assertEquals(List.of("parent@example.com"), ContentServer.parentEmails());
    }
}
