/* Stand-in for androidx.lifecycle.ViewModelStoreOwner (named e.q.e0 here): keeps one view model per class. */
package e.q;

import java.util.Map;

public interface e0 {

    Map<Class<?>, a0> getViewModelStore();
}
