/* Stand-in for the protobuf-lite builder (renamed f.i.b.c.k.j.db): i = copy on write, n = message, g = build. */
package f.i.b.c.k.j;

public final class db {
    public ln n;
    private boolean built;

    db(ln message) {
        n = message;
    }

    public void i() {
        if (built) {
            ln copy = new ln();
            copy.flags = n.flags;
            n = copy;
            built = false;
        }
    }

    public ln g() {
        built = true;
        return n;
    }
}
