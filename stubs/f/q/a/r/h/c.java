/* Stand-in for the consent SDK's NetworkClient (a shell: no network, nothing kept). */
package f.q.a.r.h;

import okhttp3.OkHttpClient;

public class c {
    public c(OkHttpClient client, f.q.a.r.h.h.d_2 urls, f.q.a.s.g_2 logger, f.q.a.r.h.h.f_2 responses) {
    }
}
