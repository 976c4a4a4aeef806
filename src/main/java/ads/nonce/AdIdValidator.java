package ads.nonce;

import com.google.android.gms.internal.pal.AdvertisingIdInfo;

import java.util.Random;
import java.util.function.Function;

/** Tells whether advertising id info may be used: tracking not limited and id not all zeros. */
public final class AdIdValidator implements Function {
  public static final AdIdValidator INSTANCE = new AdIdValidator();

  @Override
  public final Object apply(Object input) {
    AdvertisingIdInfo info = (AdvertisingIdInfo) input;
    Random random = PalUtils.random;
    boolean usable = true;
    // When info.isLimitAdTrackingEnabled() is true, the id is rejected without being read.
    if (!info.isLimitAdTrackingEnabled()) {
      String id = info.getId();
      // A null id throws here. Ids that are not 36 characters long never count as the zero id.
      int length = id.length();
      // ASCII case-insensitive comparison against the all-zero id.
      boolean zeroId = false;
      // Reference equality catches only the same string instance. Other strings go through the
      // character loop.
      if (id == "00000000-0000-0000-0000-000000000000") {
        zeroId = true;
      } else if (length == 36) {
        zeroId = true;
        for (int index = 0; index < length; index++) {
          char actual = id.charAt(index);
          char expected = "00000000-0000-0000-0000-000000000000".charAt(index);
          if (actual != expected) {
            // OR 0x20 lowercases ASCII letters, and subtracting 97 maps a to z onto 0 to 25. For
            // example, 'A' (65) gives 97 - 97 = 0. '0' (48) wraps to 65487, which is at least 26,
            // so a mismatch at a digit or dash always clears zeroId.
            char folded = (char) ((actual | 0x20) - 97);
            if (folded >= 26 || folded != (char) ((expected | 0x20) - 97)) {
              zeroId = false;
              break;
            }
          }
        }
      }
      if (zeroId) {
        usable = false;
      }
    } else {
      usable = false;
    }
    return usable;
  }
}
