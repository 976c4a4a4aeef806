/* Stand-in for the app set id service's AppSetIdInfo (renamed f.i.b.c.b.b): answers for this machine and app. */
package f.i.b.c.b;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class b {
    public final String a;
    public final int b;

    public b(String id, int scope) {
        a = id;
        b = scope;
    }

    /** The app-scoped id (scope 1) of this machine, stable for the device and package. */
    public static b load(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "appset:" + device + ":" + context.getPackageName();
        return new b(UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString(), 1);
    }
}
