/*
 * Checks the consent manager's flow on a bare activity. initConfig takes a callback, loadCmp shows
 * the message, and a tap on Accept or Reject stores a per-vendor choice and a consent string, then
 * calls the callback so the app goes on. The finished counter counts callback calls. With it, each
 * test checks that the app was let through once per decision, including when the setting is
 * missing, a no-op manager is used or the activity is gone.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.config.AppConfig;
import app.data.AppPreferences;
import app.ui.CmpCallbackImpl;
import app.util.ViewUtils;
import app.util.model.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CmpManagerTest {
    private Activity activity;
    private CmpManager cmp;
    /**
     * Number of times a callback created in this test has signalled that the app may go on.
     */
    private int finished;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        cmp = new CmpManager(activity);
    }

    private void start(CmpContract manager) {
        // initConfig must come before loadCmp; it hands over the callback that loadCmp's outcome
        // ends in.
        manager.initConfig(activity, new CmpCallbackImpl(() -> finished++));
        manager.loadCmp();
    }

    private ArrayList<View> find(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the given text, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private void assertStored(String enabled) {
        Map<?, ?> vendors = AppConfig.getVendorMap();
        // A non-empty map is required, or the loop below would pass with nothing checked.
        assertFalse(vendors.isEmpty());
        for (Object name : vendors.values()) {
            // Each vendor's stored enabled flag must equal the expected value: "1" after Accept,
            // "0" after Reject.
            assertEquals(enabled, AppPreferences.getPrivacySettings().get(name).get("enabled"));
        }
    }

    @Test
    public void acceptStoresGrantsAndTheAppGoesOn() {
        start(cmp);
        assertTrue(cmp.isEnabled() && cmp.isUiReady());
        assertEquals(0, finished);
        find("Accept").get(0).performClick();
        assertStored("1");
        assertTrue(AppPreferences.getString("param_tcf_consent").startsWith("accept"));
        assertEquals(1, finished);
        assertTrue(find("Accept").isEmpty());
    }

    @Test
    public void missingSettingOrNoOpGoesOnAtOnce() throws Exception {
        Field field = AppSettings.class.getDeclaredField("propertyId");
        field.setAccessible(true);
        AppSettings settings = ViewUtils.appSettings().get();
        Object propertyId = field.get(settings);
        // Blanks the property id through reflection; the finally block puts the old value back so
        // later tests see the shipped settings.
        field.set(settings, "");
        try {
            start(cmp);
        } finally {
            field.set(settings, propertyId);
        }
        start(new NoOpCmp());
        // One call comes from the manager without a property id and one from NoOpCmp; both go on
        // at once without showing anything.
        assertEquals(2, finished);
        assertFalse(cmp.isEnabled() || cmp.isUiReady());
        assertTrue(find("Accept").isEmpty());
    }

    @Test
    public void privacySettingsShowTheMessageAgainAndReplaceTheChoice() {
        start(cmp);
        find("Accept").get(0).performClick();
        String first = AppPreferences.getString("param_tcf_consent");
        cmp.showConsent();
        find("Reject").get(0).performClick();
        assertStored("0");
        // Reject replaces the stored consent string, and the callback runs a second time.
        assertNotEquals(first, AppPreferences.getString("param_tcf_consent"));
        assertEquals(2, finished);
    }

    @Test
    public void clientErrorLetsTheAppGoOn() {
        cmp.initConfig(activity, new CmpCallbackImpl(() -> finished++));
        // The activity is finished before loadCmp, so showing the message cannot succeed; the
        // callback must still run once.
        activity.finish();
        cmp.loadCmp();
        assertEquals(1, finished);
        assertFalse(cmp.isEnabled());
    }
}
