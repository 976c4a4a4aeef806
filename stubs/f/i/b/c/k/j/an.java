/* Stand-in for the shaded Guava Function (renamed f.i.b.c.k.j.an). */
package f.i.b.c.k.j;

public interface an {
    Object a(Object input);
}
