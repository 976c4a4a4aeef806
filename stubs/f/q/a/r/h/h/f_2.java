/* Stand-in for the consent SDK's ResponseManager (a shell: no network, nothing kept). */
package f.q.a.r.h.h;

public class f_2 {
    public f_2(f.q.a.r.h.f.b json, f.q.a.s.g_2 logger) {
    }
}
