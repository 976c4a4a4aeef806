/* Stand-in for androidx.lifecycle.MutableLiveData: a value that observers follow until their owner is destroyed. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MutableLiveData<T> {

    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private T value;
    private boolean set;

    public T getValue() {
        return value;
    }

    /** Adds the observer for the owner's life; it gets the current value at once if there is one. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        LifecycleRegistry lifecycle = owner.getLifecycle();
        if (lifecycle.isDestroyed()) {
            return;
        }
        observers.put(observer, owner);
        lifecycle.addObserver(() -> observers.remove(observer));
        if (set) {
            observer.onChanged(value);
        }
    }

    /** Sets the value and tells every observer (main thread). */
    public void setValue(T value) {
        this.value = value;
        set = true;
        for (Observer<? super T> observer : new ArrayList<>(observers.keySet())) {
            if (observers.containsKey(observer)) {
                observer.onChanged(value);
            }
        }
    }
}
