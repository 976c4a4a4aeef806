/* Stand-in for java8.util.stream.ReferencePipeline (renamed i.a.j0.b2): a java.util.stream.Stream behind n2. */
package i.a.j0;

import java8.util.Optional;
import java.util.Iterator;
import java8.util.function.Consumer;
import java8.util.function.Function;
import java8.util.function.Predicate;
import java.util.stream.Collector;
import java.util.stream.Stream;

public final class b2<T> implements n2<T> {
    private final Stream<T> stream;

    public b2(Stream<T> stream) {
        this.stream = stream;
    }

    public n2<T> a(Predicate<? super T> predicate) {
        return new b2<>(stream.filter(predicate::test));
    }

    public n2<T> d(Predicate<? super T> predicate) {
        return a(predicate);
    }

    public <R> n2<R> F(Function<? super T, ? extends R> mapper) {
        return new b2<>(stream.map(mapper::apply));
    }

    public n2<T> H(Consumer<? super T> action) {
        return new b2<>(stream.peek(action::accept));
    }

    public n2<T> d(long max) {
        return new b2<>(stream.limit(max));
    }

    public void b(Consumer<? super T> action) {
        stream.forEachOrdered(action::accept);
    }

    public <R, A> R f(Collector<? super T, A, R> collector) {
        return stream.collect(collector);
    }

    public Optional<T> c() {
        Iterator<T> it = stream.iterator();
        return it.hasNext() ? Optional.ofNullable(it.next()) : Optional.empty();
    }

    public long B() {
        return stream.count();
    }
}
