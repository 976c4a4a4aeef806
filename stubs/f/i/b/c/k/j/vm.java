/* Stand-in for the ping request holder (renamed f.i.b.c.k.j.vm): the URL to open. */
package f.i.b.c.k.j;

import java.net.URL;

public final class vm {
    public final URL a;

    public vm(URL url) {
        a = url;
    }
}
