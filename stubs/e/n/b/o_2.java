/* Stand-in for androidx.fragment.app.FragmentActivity (renamed e.n.b.o_2): the hosting activity. */
package e.n.b;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import e.q.a0;
import e.q.e0;
import e.q.m_2;
import e.q.o;

public class o_2 extends Activity implements m_2, e0 {

    private final o lifecycle = new o();
    private final Map<Class<?>, a0> viewModels = new HashMap<>();

    public b0 B() {
        return new b0(getFragmentManager());
    }

    @Override
    public o getLifecycle() {
        return lifecycle;
    }

    @Override
    public Map<Class<?>, a0> getViewModelStore() {
        return viewModels;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycle.destroy();
    }
}
