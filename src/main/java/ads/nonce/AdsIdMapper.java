package ads.nonce;

import f.i.b.c.k.j.an;
import f.i.b.c.k.j.mn;

import java.util.Random;

/** Maps an ads id string to the "adsid" request parameter. */
public final class AdsIdMapper implements an {
  public static final AdsIdMapper INSTANCE = new AdsIdMapper();

  @Override
  public final Object a(Object input) {
    // Input must be a String. Any other type throws ClassCastException before mapping.
    String value = (String) input;
    Random random = PalUtils.random;
    return mn.b("adsid", value);
  }
}
