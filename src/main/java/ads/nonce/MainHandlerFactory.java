/*
 * Creates a Handler bound to the main looper, so runnables posted to it run on the main thread.
 */
package ads.nonce;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerFactory {

  public static final Handler createMainHandler() {
    return new Handler(Looper.getMainLooper());
  }
}
