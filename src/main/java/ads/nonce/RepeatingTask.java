/*
 * Runnable that runs its task and then reposts itself on the scheduler's handler after the
 * scheduler's delay, so it repeats until its callbacks are removed.
 */
package ads.nonce;

import android.os.Handler;

public final class RepeatingTask implements Runnable {

  public final DelayedTaskScheduler scheduler;

  public final Runnable task;

  public RepeatingTask(DelayedTaskScheduler scheduler, Runnable task) {
    this.scheduler = scheduler;
    this.task = task;
  }

  @Override
  public final void run() {
    Runnable task = this.task;
    task.run();
    Handler handler = this.scheduler.handler;
    Runnable self = this;
    long delay = this.scheduler.delay.millis;
    // If task.run throws, this repost is skipped and the repetition ends.
    handler.postDelayed(self, delay);
  }
}
