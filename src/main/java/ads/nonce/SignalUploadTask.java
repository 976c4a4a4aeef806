package ads.nonce;

import android.content.Context;

import com.google.android.gms.internal.pal.SignalServiceClient;
import com.google.android.gms.internal.pal.SignalSettings;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Random;
import java.util.concurrent.ExecutorService;

/**
 * Builds the signal settings message and completes the source's task with a signal service client for it.
 */
public final class SignalUploadTask implements Runnable {

  public final TaskCompletionSource source;

  public final ExecutorService executor;

  public final Context context;

  public SignalUploadTask(
      Context context,
      ExecutorService executor,
      TaskCompletionSource source) {
    this.context = context;
    this.executor = executor;
    this.source = source;
  }

  @Override
  public final void run() {
    Random random = PalUtils.random;
    SignalSettings.Builder builder = SignalSettings.newBuilder();
    builder.copyOnWrite();
    SignalSettings.setFirstFlag(builder.instance);
    builder.copyOnWrite();
    SignalSettings.setSecondFlag(builder.instance);
    builder.copyOnWrite();
    SignalSettings.setThirdFlag(builder.instance);
    builder.copyOnWrite();
    SignalSettings.setFourthFlag(builder.instance);
    SignalSettings settings = builder.build();
    // The client carries the context and executor along with the built settings.
    SignalServiceClient serviceClient = new SignalServiceClient(context, executor, settings);
    this.source.setResult(serviceClient);
  }
}
