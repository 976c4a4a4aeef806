/* Stand-in for the consent SDK's HttpUrlManager singleton (no network here). */
package f.q.a.r.h.h;

public class d_2 {
    public static final d_2 a_4 = new d_2();
}
