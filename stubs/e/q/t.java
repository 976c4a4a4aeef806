/* Stand-in for androidx.lifecycle.Observer (renamed e.q.t). */
package e.q;

public interface t<T> {

    /** onChanged */
    void a(T value);
}
