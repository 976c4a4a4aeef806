/* Stand-in for the renamed library base class q.a.a.b.a.a of NetworkBase: it adds nothing. */
package q.a.a.b.a;

public class a {
}
