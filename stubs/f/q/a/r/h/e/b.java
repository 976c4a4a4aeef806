/* Stand-in for the consent SDK's ConnectionManager (a shell: no network, nothing kept). */
package f.q.a.r.h.e;

import android.content.Context;

public class b {
    public b(Context context) {
    }
}
