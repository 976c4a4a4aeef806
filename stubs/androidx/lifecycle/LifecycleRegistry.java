/* Stand-in for androidx.lifecycle.LifecycleRegistry: an owner's lifecycle, alive until destroyed. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleRegistry implements LifecycleOwner {

    private final List<Runnable> onDestroy = new ArrayList<>();
    private boolean destroyed;

    @Override
    public LifecycleRegistry getLifecycle() {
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
