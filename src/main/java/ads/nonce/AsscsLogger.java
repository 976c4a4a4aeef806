/*
 * Sends one "asscs" ping with tag "116" per log call: the map carries the type minus one as "et",
 * a fixed "dt" of "4", the stored correlator and the data string, or the literal "null" when that
 * string is null.
 */
package ads.nonce;

import com.google.android.gms.internal.pal.MapBuilder;

import java.util.Map;

public final class AsscsLogger {

  public final PalUrlBuilder sink;

  public final String correlator;

  public AsscsLogger(PalUrlBuilder sink, String correlator) {
    this.sink = sink;
    this.correlator = correlator;
  }

  public final void log(int type, String dataString) {
    // The sent type is one below the given one, so log(6, t) sends et "5".
    String rawType = String.valueOf(type - 1);
    dataString = dataString == null ? "null" : dataString;
    String dataSize = String.valueOf(4);

    MapBuilder builder = new MapBuilder();
    builder.put("dt", dataSize);
    builder.put("et", rawType);
    builder.put("asscs_correlator", this.correlator);
    builder.put("ms", dataString);

    Map params = builder.build();
    this.sink.sendPing("asscs", "116", params);
  }
}
