/* Stand-in for androidx.lifecycle.ViewModel (named e.q.a0 here): base of the app's view models. */
package e.q;

public abstract class a0 {
}
