/* Stand-in for androidx.lifecycle.LifecycleRegistry (named e.q.o here): an owner's lifecycle, alive until destroyed. */
package e.q;

import java.util.ArrayList;
import java.util.List;

public final class o implements m_2 {

    private final List<Runnable> onDestroy = new ArrayList<>();
    private boolean destroyed;

    @Override
    public o getLifecycle() {
        return this;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Runs the action when the owner is destroyed. */
    public void addObserver(Runnable action) {
        onDestroy.add(action);
    }

    public void destroy() {
        destroyed = true;
        List<Runnable> actions = new ArrayList<>(onDestroy);
        onDestroy.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }
}
