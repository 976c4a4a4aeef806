/* Stand-in for the consent SDK's ConsentManagerUtils (a shell: no network, nothing kept). */
package f.q.a.o;

public class h_2 {
    public h_2(f.q.a.n.c campaigns, f.q.a.r.g.f_2 storage, f.q.a.s.g_2 logger, String uuid) {
    }
}
