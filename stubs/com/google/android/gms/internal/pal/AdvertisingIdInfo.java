/*
 * Stand-in for PAL's advertising id info (internal to the library, which gives it no public name): the id, its type and
 * whether ad tracking is limited, answering for this machine.
 */
package com.google.android.gms.internal.pal;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class AdvertisingIdInfo {
    private final String id;
    private final String type;
    private final boolean limitAdTracking;

    public AdvertisingIdInfo(String id, String type, boolean limitAdTracking) {
        this.id = id;
        this.type = type;
        this.limitAdTracking = limitAdTracking;
    }

    /** This machine's advertising id, derived from its device id; tracking not limited. */
    public static AdvertisingIdInfo load(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "adid:" + device;
        String id = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
        return new AdvertisingIdInfo(id, "adid", false);
    }

    public String getId() {
        return id;
    }

    public String getIdType() {
        return type;
    }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTracking;
    }
}
