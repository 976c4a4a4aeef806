/* Stand-in for the consent SDK's DataStorage (a shell: no network, nothing kept). */
package f.q.a.r.g;

import android.content.Context;

public class f_2 {
    public f_2(Context context, e_2 gdpr, c ccpa) {
    }
}
