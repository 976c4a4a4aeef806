package ads.nonce;

import android.net.Uri;

import com.google.android.gms.internal.pal.MapBuilder;

import java.util.Map;
import java.util.Set;

/** Holds information required for constructing a URL for the GEN 204 request. */
public final class PalUrlBuilder {
  /** Where pings go; tests point it at a local server. */
  public static String endpoint = "https://pagead2.googlesyndication.com/pagead/gen_204";
  public final String palVersion;
  public final String sdkVersion;
  public final String correlator;

  public PalUrlBuilder(Gen204LoggerData loggerData) {
    // Any Gen204LoggerData that is not a Gen204LoggerDataImpl throws ClassCastException here.
    Gen204LoggerDataImpl signals = (Gen204LoggerDataImpl) loggerData;
    this.palVersion = signals.palVersion;
    this.sdkVersion = signals.sdkVersion;
    this.correlator = signals.correlator;
  }

  public final void sendPing(String id, String loggerId, Map extraParams) {
    // Extra parameters go in first, followed by the fixed keys.
    Map params =
        new MapBuilder()
            .putAll(extraParams)
            .put("sdkv", this.sdkVersion)
            .put("palv", this.palVersion)
            .put("c", this.correlator)
            .put("lid", loggerId)
            .put("id", id)
            .build();

    Uri.Builder builder = Uri.parse(endpoint).buildUpon();

    Map query = params;

    Set keys = query.keySet();

    // Each value is cast to String, so a non-string value throws.
    for (String param : (Iterable<String>) keys) {
      builder.appendQueryParameter(param, (String) query.get(param));
    }

    String urlString = builder.build().toString();
    // Each call starts a new thread and returns before the request completes. No result is
    // reported back.
    new PingThread(urlString).start();
  }
}
