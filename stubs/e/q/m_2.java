/* Stand-in for androidx.lifecycle.LifecycleOwner (renamed e.q.m_2). */
package e.q;

public interface m_2 {

    o getLifecycle();
}
