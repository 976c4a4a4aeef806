/* Stand-in for androidx.lifecycle.MutableLiveData (named e.q.s here): a value that observers follow until their owner is destroyed. */
package e.q;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class s<T> {

    private final Map<t<? super T>, m_2> observers = new LinkedHashMap<>();
    private T value;
    private boolean set;

    public T getValue() {
        return value;
    }

    public T d() {
        return value;
    }

    /** Adds the observer for the owner's life; it gets the current value at once if there is one. */
    public void observe(m_2 owner, t<? super T> observer) {
        o lifecycle = owner.getLifecycle();
        if (lifecycle.isDestroyed()) {
            return;
        }
        observers.put(observer, owner);
        lifecycle.addObserver(() -> observers.remove(observer));
        if (set) {
            observer.a(value);
        }
    }

    public void e(m_2 owner, t<? super T> observer) {
        observe(owner, observer);
    }

    /** Sets the value and tells every observer (main thread). */
    public void setValue(T value) {
        this.value = value;
        set = true;
        for (t<? super T> observer : new ArrayList<>(observers.keySet())) {
            if (observers.containsKey(observer)) {
                observer.a(value);
            }
        }
    }
}
