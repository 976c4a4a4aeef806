/* Stand-in for the ping's traffic-tag supplier (renamed f.i.b.c.k.j.um): the calling thread's stats tag. */
package f.i.b.c.k.j;

import android.net.TrafficStats;

public final class um implements en {
    @Override
    public Object a() {
        return TrafficStats.getThreadStatsTag();
    }
}
