package ads.nonce;

import f.i.b.c.k.j.an;
import f.i.b.c.k.j.tn;

import java.util.Random;

/** Maps page view info to the "pvid" request parameters. */
public final class PvidMapper implements an {
  public static final PvidMapper INSTANCE = new PvidMapper();

  @Override
  public final Object a(Object input) {
    f.i.b.c.b.b pageView = (f.i.b.c.b.b) input;
    Random random = PalUtils.random;

    String pvid = pageView.a;
    // pageView.b is sent in text form as pvid_s.
    String pvidS = String.valueOf(pageView.b);

    f.i.b.c.d.a.N0("pvid", pvid);
    f.i.b.c.d.a.N0("pvid_s", pvidS);
    // Two key-value pairs, matching the count 2.
    return tn.f(2, new Object[] {"pvid", pvid, "pvid_s", pvidS}, null);
  }
}
