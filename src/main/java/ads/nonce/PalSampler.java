/*
 * Decides once, at construction, whether this session is sampled, with odds of one in
 * sampleDenominator. Pings go out through its PalUrlBuilder only when sampled is true.
 */
package ads.nonce;

import com.google.android.gms.internal.pal.MapBuilder;

import java.util.Map;
import java.util.Random;

/** Controls sampling and debug logging for PAL Native. */
public final class PalSampler {
  public Integer sampleDenominator;
  public boolean sampled;
  public final PalUrlBuilder urlBuilder;

  public PalSampler(PalUrlBuilder urlBuilder) {
    Random rand = new Random();
    this.urlBuilder = urlBuilder;
    this.sampleDenominator = 100;
    // nextInt(100) yields 0 to 99, and only 0 turns sampling on, a 1% chance.
    this.sampled = rand.nextInt(sampleDenominator) == 0;
  }

  // Flattens a nullable Boolean to "1", "0" or an empty string.
  public static String toFlag(Boolean logValue) {
    String str;
    if (logValue == null) {
      str = "";
    } else {
      if (true == logValue.booleanValue()) {
        str = "1";
      } else {
        str = "0";
      }
    }

    return str;
  }

  public final void logError(int errcode, Map errorData) {
    if (!this.sampled) {
      return;
    } else {
      // Error pings use logger id "2"; errcode is put before the caller's data.
      MapBuilder params =
          new MapBuilder()
              .put("errcode", String.valueOf(errcode))
              .putAll(errorData);
      this.urlBuilder.sendPing("pal_native", "2", params.build());
    }
  }
}
