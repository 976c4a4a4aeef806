/* Stand-in for androidx.core.util.Pair (renamed e.h.l.b): two values. */
package e.h.l;

public class b<F, S> {
    public final F first;
    public final S second;

    public b(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
