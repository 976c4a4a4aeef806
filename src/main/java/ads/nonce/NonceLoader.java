package ads.nonce;

import android.content.Context;
import android.os.Handler;

import ads.nonce.time.Duration;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutorService;

/** Holds a generated nonce together with the context and helpers used to handle it. */
public final class NonceLoader {
  public static final Duration shortTimeout = Duration.ofSeconds(3L);

  public static final Duration longTimeout = Duration.ofSeconds(5L);

  public final Context context;
  public final Task signalsTask;
  public final ExecutorService executor;
  public final DelayedTaskScheduler watchdog;
  public final AsscsLogger logger;
  /**
   * NonceGenerator passes the encoded nonce as this argument.
   */
  public final String nonce;
  /**
   * Starts null, and started starts false.
   */
  public String lastToken;
  public boolean started = false;

  /**
   * handler is used only to build the watchdog and is not stored.
   */
  public NonceLoader(Context context, Handler handler, ExecutorService executor, Task signalsTask, AsscsLogger logger, String nonce) {

    this.context = context;

    this.executor = executor;

    this.signalsTask = signalsTask;

    this.logger = logger;

    this.watchdog = new DelayedTaskScheduler(handler, longTimeout);
    this.nonce = nonce;
  }

  public String getNonce() {
    return nonce;
  }

  /** Playback started: logs a fresh signal token (type 6), then repeats it (type 7) every 5 s until the end. */
  public void sendPlaybackStart() {
    started = true;
    signalsTask.continueWith(executor, new ClickSignalsRequestTask(this))
        .continueWith(executor, new TokenHandler(this))
        .continueWith(executor, new DelayedPostTask(this));
  }

  /** Playback ended: stops the repeat and logs a view signal (type 4). */
  public void sendPlaybackEnd() {
    started = false;
    Runnable pending = watchdog.pending;
    if (pending != null) {
      watchdog.handler.removeCallbacks(pending);
      watchdog.pending = null;
    }
    signalsTask.continueWith(executor, new ViewSignalsRequestTask(this))
        .continueWith(executor, new ViewSignalsHandler(this));
  }
}
