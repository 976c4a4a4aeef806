package ads.nonce;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import f.i.b.c.k.j.db;
import f.i.b.c.k.j.ln;
import f.i.b.c.k.j.sj;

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
    db builder = ln.w();
    builder.i();
    ln.G((ln) builder.n);
    builder.i();
    ln.A((ln) builder.n);
    builder.i();
    ln.B((ln) builder.n);
    builder.i();
    ln.z((ln) builder.n);
    ln signals = (ln) builder.g();
    // The request carries the context and executor along with the built signals.
    sj uploadRequest = new sj(context, executor, signals);
    this.client.setResult(uploadRequest);
  }
}
