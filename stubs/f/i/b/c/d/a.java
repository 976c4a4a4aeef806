/* Stand-in for the shaded Guava preconditions (renamed f.i.b.c.d.a): N0 = checkEntryNotNull. */
package f.i.b.c.d;

public final class a {
    public static void N0(Object key, Object value) {
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
