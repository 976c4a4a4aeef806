/* Stand-in for java8.util.function.Consumer (renamed i.a.i0.d_2). */
package i.a.i0;

public interface d_2<T> extends java.util.function.Consumer<T> {
}
