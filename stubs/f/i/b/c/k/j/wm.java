/* Stand-in for the library's Handler subclass (renamed f.i.b.c.k.j.wm). */
package f.i.b.c.k.j;

import android.os.Handler;
import android.os.Looper;

public class wm extends Handler {
    public wm(Looper looper) {
        super(looper);
    }
}
