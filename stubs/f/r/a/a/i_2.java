/* Stand-in for java8.util.stream.StreamSupport (renamed f.r.a.a.i_2): streams over collections. */
package f.r.a.a;

import i.a.j0.b2;
import i.a.j0.n2;
import java.util.Collection;
import java.util.stream.Stream;

public final class i_2 {
    public static <T> n2<T> M1(Collection<T> items) {
        return new b2<>(items.stream());
    }

    public static <T> n2<T> W() {
        return new b2<>(Stream.empty());
    }
}
