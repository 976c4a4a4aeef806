/* Stand-in for the remote signal-service client base (renamed f.i.b.c.k.j.zj): field a is the service. */
package f.i.b.c.k.j;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class zj {
    public Service a;

    public interface Service {
        /** Signals for a click (context, click string, view, activity). */
        Object K(IObjectWrapper context, IObjectWrapper click, IObjectWrapper view, IObjectWrapper activity);

        /** Signals for a view (context, view, activity). */
        Object A0(IObjectWrapper context, IObjectWrapper view, IObjectWrapper activity);
    }
}
