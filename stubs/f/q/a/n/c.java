/* Stand-in for the consent SDK's CampaignManager (a shell: no network, nothing kept). */
package f.q.a.n;

public class c {
    public c(f.q.a.r.g.f_2 storage, f.q.a.u.j.o_2 config) {
    }
}
