package ads.nonce;

import java.util.Map;
import java.util.Random;
import java.util.function.Function;

/** Maps an ads id string to the "adsid" request parameter. */
public final class AdsIdMapper implements Function {
  public static final AdsIdMapper INSTANCE = new AdsIdMapper();

  @Override
  public final Object apply(Object input) {
    // Input must be a String. Any other type throws ClassCastException before mapping.
    String value = (String) input;
    Random random = PalUtils.random;
    return Map.of("adsid", value);
  }
}
