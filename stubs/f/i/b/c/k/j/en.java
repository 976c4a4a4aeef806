/* Stand-in for a supplier around the ping connection (renamed f.i.b.c.k.j.en). */
package f.i.b.c.k.j;

public interface en {
    Object a();
}
