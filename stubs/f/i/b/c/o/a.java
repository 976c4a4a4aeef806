/* Stand-in for the Play services tasks Continuation (renamed f.i.b.c.o.a): turns a finished task into a value. */
package f.i.b.c.o;

public interface a {
    Object a(g_2 task) throws Exception;
}
