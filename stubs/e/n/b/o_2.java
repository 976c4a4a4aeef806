/* Stand-in for androidx.fragment.app.FragmentActivity (renamed e.n.b.o_2): the hosting activity. */
package e.n.b;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

public class o_2 extends Activity implements LifecycleOwner, ViewModelStoreOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry();
    private final Map<Class<?>, ViewModel> viewModels = new HashMap<>();

    public b0 B() {
        return new b0(getFragmentManager());
    }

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
