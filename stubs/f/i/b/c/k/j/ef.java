/* Stand-in for the nonce encoder (renamed f.i.b.c.k.j.ef): URL-safe Base64 of the query, reversible. */
package f.i.b.c.k.j;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class ef {
    public String a(String query) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(query.getBytes(StandardCharsets.UTF_8));
    }
}
