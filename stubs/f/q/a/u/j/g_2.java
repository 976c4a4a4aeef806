/* Stand-in for the consent SDK's vendor grant: a_4 = granted. */
package f.q.a.u.j;

public class g_2 {
    public final boolean a_4;

    public g_2(boolean granted) {
        a_4 = granted;
    }
}
