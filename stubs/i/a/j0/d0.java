/* Stand-in for java8.util.stream.Collectors (renamed i.a.j0.d0). */
package i.a.j0;

import java.util.List;
import java.util.Set;
import java.util.stream.Collector;
import java.util.stream.Collectors;

public final class d0 {
    public static <T> Collector<T, ?, List<T>> c() {
        return Collectors.toList();
    }

    public static <T> Collector<T, ?, Set<T>> d() {
        return Collectors.toSet();
    }
}
