/* Stand-in for the consent SDK's GDPR data storage (a shell: no network, nothing kept). */
package f.q.a.r.g;

import android.content.Context;

public class e_2 {
    public e_2(Context context) {
    }
}
