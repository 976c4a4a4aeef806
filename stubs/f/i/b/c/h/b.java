/* Stand-in for the Play services ObjectWrapper (renamed f.i.b.c.h.b): carries an argument to a remote service. */
package f.i.b.c.h;

public final class b {
    public final Object a;

    public b(Object value) {
        a = value;
    }
}
