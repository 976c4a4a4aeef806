/* Stand-in for androidx.lifecycle.ViewModel: base of the app's view models. */
package androidx.lifecycle;

public abstract class ViewModel {
}
