/* Stand-in for the Play services TaskCompletionSource (renamed f.i.b.c.o.h_2): a task its owner completes. */
package f.i.b.c.o;

public class h_2<T> {
    public final g_2<T> a_4 = new g_2<>();
}
