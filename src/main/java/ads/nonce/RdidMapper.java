/*
 * Turns advertising id info into an rdid, idtype and is_lat map. The id is included even when ad
 * tracking is limited; is_lat marks that case.
 */
package ads.nonce;

import com.google.android.gms.internal.pal.AdvertisingIdInfo;
import com.google.android.gms.internal.pal.MapBuilder;

import java.util.Random;
import java.util.function.Function;

/** Maps advertising id info to its request parameters. */
public final class RdidMapper implements Function {
  /**
   * A single shared instance; it keeps no state between calls.
   */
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

    // Each value passes MapBuilder.checkEntryNotNull before the map is built; is_lat can never be
    // null here.
    MapBuilder.checkEntryNotNull("rdid", rdid);
    MapBuilder.checkEntryNotNull("idtype", idType);
    MapBuilder.checkEntryNotNull("is_lat", isLat);
    return new MapBuilder().put("rdid", rdid).put("idtype", idType).put("is_lat", isLat).build();
  }
}
