package ads.nonce;

import f.i.b.c.k.j.an;
import f.i.b.c.k.j.mn;

import java.util.Random;

/** Maps a signal string to the "ms" request parameter. */
public final class MsMapper implements an {
  public static final MsMapper INSTANCE = new MsMapper();

  @Override
  public final Object a(Object input) {
    // Input must be a String. Any other type throws ClassCastException.
    String value = (String) input;
    Random random = PalUtils.random;
    return mn.b("ms", value);
  }
}
