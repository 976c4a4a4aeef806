/* Stand-in for the Play services tasks OnCompleteListener (renamed f.i.b.c.o.c). */
package f.i.b.c.o;

public interface c {
    void a(g_2 task);
}
