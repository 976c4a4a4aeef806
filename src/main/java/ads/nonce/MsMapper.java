package ads.nonce;

import java.util.Map;
import java.util.Random;
import java.util.function.Function;

/** Maps a signal string to the "ms" request parameter. */
public final class MsMapper implements Function {
  public static final MsMapper INSTANCE = new MsMapper();

  @Override
  public final Object apply(Object input) {
    // Input must be a String. Any other type throws ClassCastException.
    String value = (String) input;
    Random random = PalUtils.random;
    return Map.of("ms", value);
  }
}
