/*
 * Continuation that takes the signal service client produced by the previous task and asks its
 * service for click signals for the owner's context. The service's result is returned unchanged as
 * the continuation's value. The owner's context fills the context argument and also, when it is an
 * Activity, the activity argument; otherwise a wrapped null takes that slot.
 */
package ads.nonce;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.pal.SignalServiceClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ClickSignalsRequestTask implements Continuation {

  public final NonceLoader owner;

  public ClickSignalsRequestTask(NonceLoader owner) {
    this.owner = owner;
  }

  /**
   * A RemoteException from the service call propagates out of then, which makes the continuation's
   * task fail with it.
   */
  @Override
  public final Object then(Task task) throws RemoteException {
    Activity activity;
    Context context = owner.context;
    if (context instanceof Activity) {
      activity = (Activity) context;
    } else {
      activity = null;
    }

    // The task result must be a SignalServiceClient, or this cast throws ClassCastException.
    SignalServiceClient client = (SignalServiceClient) task.getResult();
    Context context1 = owner.context;
    // getClickSignals takes, in order: context, empty string, null, activity.
    Object result = client.service.getClickSignals(
        ObjectWrapper.wrap(context1),
        ObjectWrapper.wrap(""),
        ObjectWrapper.wrap(null),
        ObjectWrapper.wrap(activity));

    return result;
  }
}
