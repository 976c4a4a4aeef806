/* Stand-in for java8.util.function.Function (renamed i.a.i0.g_2). */
package i.a.i0;

public interface g_2<T, R> extends java.util.function.Function<T, R> {
}
