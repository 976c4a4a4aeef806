/* Stand-in for the shaded Guava ImmutableMap.Builder (renamed f.i.b.c.k.j.kn): a = put, b = putAll, c = build. */
package f.i.b.c.k.j;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class kn {
    private final List<Object> kv = new ArrayList<>();

    public kn a(String key, String value) {
        kv.add(key);
        kv.add(value);
        return this;
    }

    public kn b(Map<?, ?> entries) {
        entries.forEach((key, value) -> {
            kv.add(key);
            kv.add(value);
        });
        return this;
    }

    public mn c() {
        return tn.f(kv.size() / 2, kv.toArray(), this);
    }
}
