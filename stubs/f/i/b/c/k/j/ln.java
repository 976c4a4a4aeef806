/* Stand-in for the signal service's settings message (renamed f.i.b.c.k.j.ln); G/A/B/z switch its four flags on. */
package f.i.b.c.k.j;

public final class ln {
    public int flags;

    public static db w() {
        return new db(new ln());
    }

    public static void G(ln message) {
        message.flags |= 1;
    }

    public static void A(ln message) {
        message.flags |= 2;
    }

    public static void B(ln message) {
        message.flags |= 4;
    }

    public static void z(ln message) {
        message.flags |= 8;
    }
}
