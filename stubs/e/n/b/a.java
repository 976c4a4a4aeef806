/* Stand-in for androidx.fragment.app.BackStackRecord (renamed e.n.b.a): the transaction that callers create. */
package e.n.b;

public class a extends k0 {

    public a(b0 manager) {
        super(manager);
    }
}
