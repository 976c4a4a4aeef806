/* Stand-in for the shaded Guava ImmutableMap (renamed f.i.b.c.k.j.mn): b = of, n/d = cached key set. */
package f.i.b.c.k.j;

import java.util.AbstractMap;
import java.util.Map;

public abstract class mn extends AbstractMap<Object, Object> {
    public nn n;

    public static mn b(Object key, Object value) {
        return tn.f(1, new Object[] {key, value}, null);
    }

    public nn d() {
        return new nn<>(keySet());
    }

    @Override
    public abstract nn<Map.Entry<Object, Object>> entrySet();
}
