/* Stand-in for java8.util.stream.Stream (renamed i.a.j0.n2): the stream operations the app calls. */
package i.a.j0;

import java8.util.Optional;
import java8.util.function.Consumer;
import java8.util.function.Function;
import java8.util.function.Predicate;
import java.util.stream.Collector;

public interface n2<T> {
    /** filter */
    n2<T> a(Predicate<? super T> predicate);

    /** filter (second name, used with RowFilter) */
    n2<T> d(Predicate<? super T> predicate);

    /** map */
    <R> n2<R> F(Function<? super T, ? extends R> mapper);

    /** peek */
    n2<T> H(Consumer<? super T> action);

    /** limit */
    n2<T> d(long max);

    /** forEach */
    void b(Consumer<? super T> action);

    /** collect */
    <R, A> R f(Collector<? super T, A, R> collector);

    /** findFirst */
    Optional<T> c();

    /** count */
    long B();
}
