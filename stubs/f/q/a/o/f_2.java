/* Stand-in for the consent SDK's ConsentManager (a shell: no network, nothing kept). */
package f.q.a.o;

public class f_2 {
    public f_2(f.q.a.r.d_2 service, h_2 utils, f.q.a.s.g_2 logger, f.q.a.r.h.h.b env, f.q.a.r.g.f_2 storage, f.q.a.p.g_2 executor, c events) {
    }
}
