/* Stand-in for the consent SDK's ClientEventManager (a shell: no network, nothing kept). */
package f.q.a.o;

public class c {
    public c(f.q.a.s.g_2 logger, f.q.a.p.g_2 executor, f.q.a.b client, h_2 utils) {
    }
}
