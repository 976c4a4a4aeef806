/* Stand-in for the consent SDK's SpConfig: e = message timeout (ms), h = logger. */
package f.q.a.u.j;

import java.util.List;

public class o_2 {
    public final long e;
    public final f.q.a.s.g_2 h;

    public o_2(int accountId, String propertyName, List<n_2> campaigns, f.q.a.u.g_2 language, long timeout,
            int propertyId, f.q.a.r.h.h.a env, f.q.a.s.g_2 logger, Object extra) {
        e = timeout;
        h = logger;
    }
}
