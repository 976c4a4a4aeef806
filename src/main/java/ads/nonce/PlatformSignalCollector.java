package ads.nonce;

import android.content.Context;

import f.i.b.c.o.g_2;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/** Interface definition for a mechanism of capturing/collecting platform specific signals. */
public interface PlatformSignalCollector {
  /** Returns a task that delivers the platform specific signals. */
  public abstract g_2<Map<String, String>> collectSignals(Context context, ExecutorService executor);
}
