package ads.nonce;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/** Interface definition for a mechanism of capturing/collecting platform specific signals. */
public interface PlatformSignalCollector {
  /** Returns a task that delivers the platform specific signals. */
  public abstract Task<Map<String, String>> collectSignals(Context context, ExecutorService executor);
}
