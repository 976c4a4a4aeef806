/* Stand-in for the shaded Guava Optional (renamed f.i.b.c.k.j.bn): a = transform, c = or, b = get. */
package f.i.b.c.k.j;

public final class bn {
    private final Object value;

    private bn(Object value) {
        this.value = value;
    }

    /** Present for a non-null value, absent for null. */
    public static bn of(Object value) {
        return new bn(value);
    }

    public bn a(an function) {
        return value == null ? this : new bn(function.a(value));
    }

    public Object c(Object fallback) {
        return value == null ? fallback : value;
    }

    public Object b() {
        if (value == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }
}
