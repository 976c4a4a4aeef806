/* Stand-in for java8.util.function.Predicate (renamed i.a.i0.n_2). */
package i.a.i0;

public interface n_2<T> extends java.util.function.Predicate<T> {
}
