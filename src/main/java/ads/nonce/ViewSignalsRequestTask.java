package ads.nonce;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.pal.SignalServiceClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ViewSignalsRequestTask implements Continuation {

  public final NonceLoader owner;

  public ViewSignalsRequestTask(NonceLoader owner) {
    this.owner = owner;
  }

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
    // Same as ClickSignalsRequestTask, but getViewSignals takes no string argument: context, null, activity.
    Object result = client.service.getViewSignals(
        ObjectWrapper.wrap(context1),
        ObjectWrapper.wrap(null),
        ObjectWrapper.wrap(activity));

    return result;
  }
}
