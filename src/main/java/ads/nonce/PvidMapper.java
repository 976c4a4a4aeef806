package ads.nonce;

import com.google.android.gms.appset.AppSetIdInfo;

import f.i.b.c.k.j.an;
import f.i.b.c.k.j.tn;

import java.util.Random;

/** Maps page view info to the "pvid" request parameters. */
public final class PvidMapper implements an {
  public static final PvidMapper INSTANCE = new PvidMapper();

  @Override
  public final Object a(Object input) {
    AppSetIdInfo pageView = (AppSetIdInfo) input;
    Random random = PalUtils.random;

    String pvid = pageView.getId();
    // The scope is sent in text form as pvid_s.
    String pvidS = String.valueOf(pageView.getScope());

    f.i.b.c.d.a.N0("pvid", pvid);
    f.i.b.c.d.a.N0("pvid_s", pvidS);
    // Two key-value pairs, matching the count 2.
    return tn.f(2, new Object[] {"pvid", pvid, "pvid_s", pvidS}, null);
  }
}
