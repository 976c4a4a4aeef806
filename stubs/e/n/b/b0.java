/* Stand-in for androidx.fragment.app.FragmentManager (renamed e.n.b.b0): wraps a framework FragmentManager. */
package e.n.b;

import android.app.FragmentManager;

import androidx.fragment.app.Fragment;

public class b0 {

    final FragmentManager manager;

    public b0(FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentByTag */
    public Fragment I(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    /** findFragmentById */
    public Fragment H(int id) {
        return (Fragment) manager.findFragmentById(id);
    }

    /** getBackStackEntryCount */
    public int K() {
        return manager.getBackStackEntryCount();
    }

    /** popBackStack, run later like the framework's */
    public void Z() {
        manager.popBackStack();
    }
}
