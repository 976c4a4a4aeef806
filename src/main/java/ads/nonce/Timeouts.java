/*
 * Shared Duration constants: short and medium are both built from 20 milliseconds, while long is
 * built directly from 400 with the constructor.
 */
package ads.nonce;

import ads.nonce.time.Duration;

public final class Timeouts {
  public static final Duration shortTimeout = Duration.fromMillis(20L);
  public static final Duration mediumTimeout = Duration.fromMillis(20L);
  public static final Duration longTimeout = new Duration(400L);
}
