package ads.nonce;

import android.net.Uri;

import f.i.b.c.k.j.kn;
import f.i.b.c.k.j.mn;
import f.i.b.c.k.j.nn;
import f.i.b.c.k.j.tn;

import java.util.Map;

/** Holds information required for constructing a URL for the GEN 204 request. */
public final class PalUrlBuilder {
  /** Where pings go; tests point it at a local server. */
  public static String endpoint = "https://pagead2.googlesyndication.com/pagead/gen_204";
  public final String palVersion;
  public final String sdkVersion;
  public final String correlator;

  public PalUrlBuilder(StringSignals stringSignals) {
    // Any StringSignals that is not a Gen204LoggerDataImpl throws ClassCastException here.
    Gen204LoggerDataImpl signals = (Gen204LoggerDataImpl) stringSignals;
    this.palVersion = signals.palVersion;
    this.sdkVersion = signals.sdkVersion;
    this.correlator = signals.correlator;
  }

  public final void sendPing(String id, String loggerId, Map extraParams) {
    // Extra parameters go in first, followed by the fixed keys.
    mn params =
        new kn()
            .b(extraParams)
            .a("sdkv", this.sdkVersion)
            .a("palv", this.palVersion)
            .a("c", this.correlator)
            .a("lid", loggerId)
            .a("id", id)
            .c();

    Uri.Builder builder = Uri.parse(endpoint).buildUpon();

    mn query = params;

    // The key set is created lazily and cached on the map.
    nn keys = query.n;
    if (keys == null) {
      keys = query.d();
      query.n = keys;
    }

    // Each value is cast to String, so a non-string value throws.
    for (String param : (Iterable<String>) keys) {
      builder.appendQueryParameter(param, (String) ((tn) query).get(param));
    }

    String urlString = builder.build().toString();
    // Each call starts a new thread and returns before the request completes. No result is
    // reported back.
    new PingThread(urlString).start();
  }
}
