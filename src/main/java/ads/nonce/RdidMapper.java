package ads.nonce;

import com.google.android.gms.internal.pal.AdvertisingIdInfo;
import com.google.android.gms.internal.pal.MapBuilder;

import java.util.Objects;
import java.util.Random;
import java.util.function.Function;

/** Maps advertising id info to its request parameters. */
public final class RdidMapper implements Function {
  public static final RdidMapper INSTANCE = new RdidMapper();

  @Override
  public final Object apply(Object input) {
    AdvertisingIdInfo info = (AdvertisingIdInfo) input;
    Random random = PalUtils.random;
    String rdid = info.getId();
    String idType = info.getIdType();
    String isLat;
    // is_lat is "1" only when info.isLimitAdTrackingEnabled() is true.
    if (true != info.isLimitAdTrackingEnabled()) {
      isLat = "0";
    } else {
      isLat = "1";
    }

    Objects.requireNonNull(rdid, "null value in entry: rdid=null");
    Objects.requireNonNull(idType, "null value in entry: idtype=null");
    Objects.requireNonNull(isLat, "null value in entry: is_lat=null");
    return new MapBuilder().put("rdid", rdid).put("idtype", idType).put("is_lat", isLat).build();
  }
}
