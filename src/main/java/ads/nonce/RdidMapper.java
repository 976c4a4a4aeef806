package ads.nonce;

import f.i.b.c.k.j.af;
import f.i.b.c.k.j.an;
import f.i.b.c.k.j.tn;

import java.util.Random;

/** Maps advertising id info to its request parameters. */
public final class RdidMapper implements an {
  public static final RdidMapper INSTANCE = new RdidMapper();

  @Override
  public final Object a(Object input) {
    af info = (af) input;
    Random random = PalUtils.random;
    String rdid = info.a();
    String idType = info.b();
    String isLat;
    // is_lat is "1" only when info.c() is true.
    if (true != info.c()) {
      isLat = "0";
    } else {
      isLat = "1";
    }

    f.i.b.c.d.a.N0("rdid", rdid);
    f.i.b.c.d.a.N0("idtype", idType);
    f.i.b.c.d.a.N0("is_lat", isLat);
    // The array alternates keys and values in three pairs, and the first argument matches that
    // count.
    return tn.f(3, new Object[] {"rdid", rdid, "idtype", idType, "is_lat", isLat}, null);
  }
}
