/*
 * Holds a handler, a fixed delay and at most one pending runnable. When the object is finalized,
 * that runnable is removed from the handler so it stops firing.
 */
package ads.nonce;

import android.os.Handler;

import ads.nonce.time.Duration;

public final class DelayedTaskScheduler {

  public final Handler handler;

  public final Duration delay;

  public Runnable pending;

  public DelayedTaskScheduler(Handler handler, Duration delay) {
    this.handler = handler;
    this.delay = delay;
  }

  @Override
  public final void finalize() throws Throwable {
    Handler handler;
    Runnable pending = this.pending;
    if (pending != null) {
      handler = this.handler;
      handler.removeCallbacks(pending);
      this.pending = null;
    }
    super.finalize();
  }
}
