/* Stand-in for the Play services tasks OnFailureListener (renamed f.i.b.c.o.d_2). */
package f.i.b.c.o;

public interface d_2 {
    void c(Exception e);
}
