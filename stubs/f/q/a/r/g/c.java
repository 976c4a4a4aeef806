/* Stand-in for the consent SDK's CCPA data storage (a shell: no network, nothing kept). */
package f.q.a.r.g;

import android.content.Context;

public class c {
    public c(Context context) {
    }
}
