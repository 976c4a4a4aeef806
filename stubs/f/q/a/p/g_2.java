/* Stand-in for the consent SDK's ExecutorManager (a shell: no network, nothing kept). */
package f.q.a.p;

import android.content.Context;

public class g_2 {
    public g_2(Context context) {
    }
}
