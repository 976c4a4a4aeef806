/* Stand-in for the consent SDK's Service (a shell: no network, nothing kept). */
package f.q.a.r;

public class d_2 {
    public d_2(f.q.a.r.h.c network, f.q.a.n.c campaigns, f.q.a.o.h_2 utils, f.q.a.r.g.f_2 storage, f.q.a.s.g_2 logger, f.q.a.p.g_2 executor, f.q.a.r.h.e.b connection) {
    }
}
