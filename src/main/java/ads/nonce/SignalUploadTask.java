package ads.nonce;

import android.content.Context;

import com.google.android.gms.internal.pal.SignalServiceClient;
import com.google.android.gms.internal.pal.SignalSettings;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Random;
import java.util.concurrent.ExecutorService;

/**
 * Builds one signals message and submits an upload request for it through the client's task.
 */
public final class SignalUploadTask implements Runnable {

  public final TaskCompletionSource client;

  public final ExecutorService executor;

  public final Context context;

  public SignalUploadTask(
      Context context,
      ExecutorService executor,
      TaskCompletionSource client) {
    this.context = context;
    this.executor = executor;
    this.client = client;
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
    SignalSettings signals = builder.build();
    // The request carries the context and executor along with the built signals.
    SignalServiceClient uploadRequest = new SignalServiceClient(context, executor, signals);
    this.client.setResult(uploadRequest);
  }
}
