/*
 * Checks AccessChecker against MediaItems parsed from JSON. An item flagged premium_content is
 * restricted while signed out, and stays restricted after a user holding only the permission "US"
 * signs in. An item without the flag is open to that user. The test signs out at the end so its
 * user does not carry into other tests.
 */
package app.access;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.account.UserManager;
import app.catalog.MediaItem;
import app.catalog.UserProfile;
import app.config.Serializer;
import app.core.common.access.AccessChecker;

import com.codes.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumAccessTest {

    @Test
    public void premiumItemStaysRestrictedForUnpaidUser() {
        MediaItem premium = Serializer.getGson().fromJson("{\"type\":\"video\",\"id\":\"v1\",\"premium_content\":true}", MediaItem.class);
        MediaItem free = Serializer.getGson().fromJson("{\"type\":\"video\",\"id\":\"v2\"}", MediaItem.class);
        assertTrue(AccessChecker.isRestricted(App.instance, premium));

        UserManager.signIn(Serializer.getGson().fromJson("{\"type\":\"user\",\"id\":\"u1\",\"auth_token\":\"t\",\"permissions\":[\"US\"]}", UserProfile.class));
        assertTrue(UserManager.isLoggedIn());
        assertTrue(AccessChecker.isRestricted(App.instance, premium));
        assertFalse(AccessChecker.isRestricted(App.instance, free));
        UserManager.signOut();
    }
}
