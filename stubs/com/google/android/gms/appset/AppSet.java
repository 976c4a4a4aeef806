/* Stand-in for com.google.android.gms.appset.AppSet: a client that answers for this machine and app. */
package com.google.android.gms.appset;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class AppSet {
    private AppSet() {
    }

    /** The app-scoped id of this machine, stable for the device and package. */
    public static AppSetIdClient getClient(Context context) {
        return () -> {
            String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String seed = "appset:" + device + ":" + context.getPackageName();
            String id = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
            return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
        };
    }
}
