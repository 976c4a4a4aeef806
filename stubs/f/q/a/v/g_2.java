/* Stand-in for the consent SDK's ViewsManager: holds the activity that shows the message. */
package f.q.a.v;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class g_2 {
    public final WeakReference<Activity> activity;

    public g_2(WeakReference<Activity> activity, f.q.a.r.h.e.b connection, long timeout) {
        this.activity = activity;
    }
}
