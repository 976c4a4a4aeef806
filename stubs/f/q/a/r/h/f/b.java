/* Stand-in for the consent SDK's JsonConverter (a shell). */
package f.q.a.r.h.f;

public class b {
}
