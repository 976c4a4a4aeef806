/* Stand-in for androidx.fragment.app.FragmentActivity: the hosting activity, owner of its lifecycle and view models. */
package androidx.fragment.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * View models sit in a plain map that is never cleared on destroy, unlike AndroidX, which clears
 * them when the activity finishes.
 */
public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry();
    private final Map<Class<?>, ViewModel> viewModels = new HashMap<>();

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    @Override
    public Map<Class<?>, ViewModel> getViewModelStore() {
        return viewModels;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycle.destroy();
    }
}
