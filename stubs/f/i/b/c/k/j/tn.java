/* Stand-in for the shaded Guava RegularImmutableMap (renamed f.i.b.c.k.j.tn): f = create from key/value pairs, s = empty. */
package f.i.b.c.k.j;

import java.util.LinkedHashMap;
import java.util.Map;

public final class tn extends mn {
    public static final tn s = f(0, new Object[0], null);

    private final Map<Object, Object> map = new LinkedHashMap<>();

    /** A map of the first n key/value pairs of kv, in order; a later duplicate key replaces the value. */
    public static tn f(int n, Object[] kv, Object builder) {
        tn result = new tn();
        for (int i = 0; i < n; i++) {
            result.map.put(kv[2 * i], kv[2 * i + 1]);
        }
        return result;
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public nn<Map.Entry<Object, Object>> entrySet() {
        return new nn<>(map.entrySet());
    }
}
