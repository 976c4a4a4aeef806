/* Stand-in for the consent SDK's remote Logger (a shell: no network, nothing kept). */
package f.q.a.s;

import okhttp3.OkHttpClient;

public class h_2 implements g_2 {
    public h_2(OkHttpClient client, f_2 errors, String url) {
    }
}
