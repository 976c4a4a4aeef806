/*
 * Stand-in for PAL's map builder (internal to the library, which gives it no public name): a map of the entries put,
 * in the order first put; a key put again takes the later value, and null keys and values are kept (a caller that
 * needs a value checks it with checkEntryNotNull, Guava's entry check).
 */
package com.google.android.gms.internal.pal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder {
    private final Map<Object, Object> entries = new LinkedHashMap<>();

    public MapBuilder put(String key, String value) {
        entries.put(key, value);
        return this;
    }

    public MapBuilder putAll(Map<?, ?> map) {
        entries.putAll(map);
        return this;
    }

    /** Throws a NullPointerException naming the entry when its value is null. */
    public static void checkEntryNotNull(Object key, Object value) {
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** An unmodifiable copy of the entries so far. */
    public Map<Object, Object> build() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }
}
