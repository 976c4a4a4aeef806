/*
 * Static networking helpers. isNetworkConnected asks the app-wide connectivity service whether the
 * active network is connected or connecting. DeferredCallback stores a callback and a result code,
 * then delivers them once when run.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

import com.codes.app.App;

import java.util.concurrent.ExecutorService;

public final class NetworkUtils {

  public static volatile NetworkBase sharedInstance;
  public static ExecutorService executor;

  public static boolean isNetworkConnected() {
    ConnectivityManager cm = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);

    boolean isConnected = false; // Initial Value
    // Returns false when there is no connectivity service, no active network, or when the check
    // throws a RuntimeException.
    if (null != cm && null != cm.getActiveNetworkInfo()) {
      try {
        isConnected = cm.getActiveNetworkInfo().isConnectedOrConnecting();
      } catch (RuntimeException exception) {
        isConnected = false;
      }
    }
    return isConnected;
  }

  public static class DeferredCallback implements Runnable {
    public int resultCode = -1;
    public NetworkCallback callback;

    public DeferredCallback(NetworkCallback callback, int resultCode) {
      this.callback = callback;
      this.resultCode = resultCode;
    }

    @Override
    public void run() {
      if (null != callback) {
        // Code 200 calls onSuccess(null) and code 0 calls onFailure(null); any other code calls
        // neither.
        switch (resultCode) {
          case 200:
            callback.onSuccess(null);
            break;

          case 0:
            callback.onFailure(null);
            break;

          default:
            // Invocation type not implemented
        }
        // Clearing both fields makes a second run a no-op, because callback is then null.
        callback = null;
        resultCode = -1;
      }
    }
  }
}
