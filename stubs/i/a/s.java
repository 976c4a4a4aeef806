/* Stand-in for java8.util.Optional (renamed i.a.s): a value that may be absent. */
package i.a;

import java.util.NoSuchElementException;
import java8.util.function.Function;
import java8.util.function.Predicate;

public final class s<T> {
    public static final s b = new s<>(null);
    public final T a;

    public s(T value) {
        a = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> s<T> h(T value) {
        return value == null ? b : new s<>(value);
    }

    public <U> s<U> f(Function<? super T, ? extends U> mapper) {
        return a == null ? b : h(mapper.apply(a));
    }

    @SuppressWarnings("unchecked")
    public <U> s<U> b(Function<? super T, ? extends s<? extends U>> mapper) {
        return a == null ? b : (s<U>) mapper.apply(a);
    }

    public s<T> a(Predicate<? super T> predicate) {
        return a == null || predicate.test(a) ? this : b;
    }

    public T j(T other) {
        return a != null ? a : other;
    }

    public boolean e() {
        return a != null;
    }

    public T c() {
        if (a == null) {
            throw new NoSuchElementException("No value present");
        }
        return a;
    }
}
