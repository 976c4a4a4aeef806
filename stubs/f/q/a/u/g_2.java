/* Stand-in for the consent SDK's MessageLanguage: m is the language code. */
package f.q.a.u;

public enum g_2 {
    ENGLISH("en");

    public final String m;

    g_2(String m) {
        this.m = m;
    }
}
