/* Stand-in for androidx.lifecycle.ViewModelProvider: one view model per class per owner. */
package androidx.lifecycle;

import java.util.Map;

public class ViewModelProvider {

    private final Map<Class<?>, ViewModel> store;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        store = owner.getViewModelStore();
    }

    /** The owner's instance of the class, made with its no-arg constructor on first use. */
    public <T extends ViewModel> T get(Class<T> type) {
        ViewModel model = store.get(type);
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
