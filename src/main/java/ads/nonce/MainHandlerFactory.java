package ads.nonce;

import android.os.Handler;
import android.os.Looper;

import f.i.b.c.k.j.wm;

public final class MainHandlerFactory {

  /**
   * Each call returns a new handler bound to the main thread's looper.
   */
  public static final Handler createMainHandler() {
    return new wm(Looper.getMainLooper());
  }
}
