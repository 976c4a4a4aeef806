package ads.nonce;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.internal.pal.MapBuilder;

import java.util.Random;
import java.util.function.Function;

/** Maps app set id info to "pvid" request parameters. */
public final class PvidMapper implements Function {
  public static final PvidMapper INSTANCE = new PvidMapper();

  @Override
  public final Object apply(Object input) {
    AppSetIdInfo info = (AppSetIdInfo) input;
    Random random = PalUtils.random;

    String pvid = info.getId();
    // The scope is sent in text form as pvid_s.
    String pvidS = String.valueOf(info.getScope());

    MapBuilder.checkEntryNotNull("pvid", pvid);
    MapBuilder.checkEntryNotNull("pvid_s", pvidS);
    return new MapBuilder().put("pvid", pvid).put("pvid_s", pvidS).build();
  }
}
