/* Stand-in for the advertising id service's info (renamed f.i.b.c.k.j.af): answers for this machine. */
package f.i.b.c.k.j;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class af {
    private final String id;
    private final String type;
    private final boolean limitAdTracking;

    public af(String id, String type, boolean limitAdTracking) {
        this.id = id;
        this.type = type;
        this.limitAdTracking = limitAdTracking;
    }

    /** This machine's advertising id, derived from its device id; tracking not limited. */
    public static af load(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "adid:" + device;
        return new af(UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString(), "adid", false);
    }

    public String a() {
        return id;
    }

    public String b() {
        return type;
    }

    public boolean c() {
        return limitAdTracking;
    }
}
