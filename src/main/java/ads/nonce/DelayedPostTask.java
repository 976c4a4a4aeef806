/*
 * Continuation that, once the owner has started, schedules a repeating ping of the owner's latest
 * token on the owner's scheduler. Before start it does nothing and returns null in every case.
 */
package ads.nonce;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class DelayedPostTask implements Continuation {

  public final NonceLoader owner;

  public DelayedPostTask(NonceLoader owner) {
    this.owner = owner;
  }

  @Override
  public final Object then(Task task) {
    NonceLoader owner = this.owner;
    if (owner.started) {
      DelayedTaskScheduler watchdog = owner.watchdog;
      Runnable triggerTask = new PalLogRunnable(owner);
      // Only one repeating task is kept pending at a time.
      if (watchdog.pending == null) {
        RepeatingTask repeatingTask = new RepeatingTask(watchdog, triggerTask);
        watchdog.pending = repeatingTask;
        // The first run waits one full delay; RepeatingTask then reposts itself, so each later run
        // follows after another delay.
        watchdog.handler.postDelayed(repeatingTask, watchdog.delay.millis);
      }
    }
    return null;
  }
}
