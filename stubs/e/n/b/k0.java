/* Stand-in for androidx.fragment.app.FragmentTransaction (renamed e.n.b.k0): wraps a framework FragmentTransaction. */
package e.n.b;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public abstract class k0 {

    private final FragmentTransaction transaction;

    k0(b0 manager) {
        transaction = manager.manager.beginTransaction();
    }

    /** add */
    public k0 b(int containerId, Fragment fragment) {
        return h(containerId, fragment, null, 1);
    }

    /** replace */
    public k0 j(int containerId, Fragment fragment, String tag) {
        return h(containerId, fragment, tag, 2);
    }

    /** Adds (op 1) or replaces (op 2) in the container. */
    public k0 h(int containerId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        return this;
    }

    /** addToBackStack */
    public k0 d(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** commit: runs later on the main looper, like the framework's */
    public int e() {
        return transaction.commit();
    }
}
