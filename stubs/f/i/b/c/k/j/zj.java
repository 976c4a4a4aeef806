/* Stand-in for the remote signal-service client base (renamed f.i.b.c.k.j.zj): field a is the service. */
package f.i.b.c.k.j;

import f.i.b.c.h.b;

public abstract class zj {
    public Service a;

    public interface Service {
        /** Signals for a click (context, click string, view, activity). */
        Object K(b context, b click, b view, b activity);

        /** Signals for a view (context, view, activity). */
        Object A0(b context, b view, b activity);
    }
}
