/* Stand-in for androidx.lifecycle.ViewModelProvider (renamed e.q.c0): one view model per class per owner. */
package e.q;

import java.util.Map;

public class c0 {

    private final Map<Class<?>, a0> store;

    public c0(e0 owner) {
        store = owner.getViewModelStore();
    }

    /** get: the owner's instance of the class, made with its no-arg constructor on first use. */
    public <T extends a0> T a(Class<T> type) {
        a0 model = store.get(type);
        if (model == null) {
            try {
                model = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + type, e);
            }
            store.put(type, model);
        }
        return type.cast(model);
    }
}
