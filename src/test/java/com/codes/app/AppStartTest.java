/*
 * Starts the real App and main activity against ContentServer, and checks that consent comes
 * before the main content, that Home shows once consent is accepted, and that acceptance stores
 * the privacy choices.
 */
package com.codes.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import app.config.ConfigStore;
import app.data.AppPreferences;

import com.codes.ui.CODESMainActivity;
import com.kidzbop.plus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void stop() {
        ContentServer.stop();
    }

    /** The real App starts; the consent message comes before the main content, which opens once it is accepted. */
    @Test
    public void launchesBehindConsent() throws Exception {
        ConfigStore.setServerUrl(ContentServer.start());
        CODESMainActivity activity = Robolectric.setupActivity(CODESMainActivity.class);
        assertSame(activity.getApplication(), App.instance);
        // No section exists while the consent prompt is open.
        assertNull(activity.section);
        // accept taps Accept and then runs the looper for about 300 ms.
        Screens.accept(activity);
        assertEquals("Home", ((TextView) activity.findViewById(R.id.tvToolBarTitle)).getText().toString());
        // Accepting sets this privacy entry's enabled flag to "1" and stores a param_tcf_consent
        // value.
        assertEquals("1", AppPreferences.getPrivacySettings().get("appsflyer").get("enabled"));
        assertNotNull(AppPreferences.getString("param_tcf_consent"));
    }
}
