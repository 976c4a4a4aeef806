/*
 * Wraps a millisecond count.
 */
package ads.nonce.time;

/** A span of time in milliseconds. */
public final class Duration {
    public final long millis;

    public Duration(long millis) {
        this.millis = millis;
    }

    public static Duration fromMillis(long millis) {
        return new Duration(millis);
    }

    public static Duration ofSeconds(long seconds) {
        // For example, 5 seconds becomes 5000; overflow is not checked.
        return new Duration(seconds * 1000L);
    }
}
