package ads.nonce;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import f.i.b.c.k.j.sj;
import f.i.b.c.k.j.zj;

public final class SignalRequestTask implements Continuation {

  public final NonceLoader owner;

  public SignalRequestTask(NonceLoader owner) {
    this.owner = owner;
  }

  @Override
  public final Object then(Task task) throws RemoteException {
    Activity activity;
    Context context = owner.context;
    // Non-Activity contexts send null as the activity argument.
    if (context instanceof Activity) {
      activity = (Activity) context;
    } else {
      activity = null;
    }

    // The task result must be an sj, or this cast throws ClassCastException.
    zj service = (sj) task.getResult();
    Context context1 = owner.context;
    // K takes, in order: context, empty string, null, activity.
    Object result = service.a.K(
        ObjectWrapper.wrap(context1),
        ObjectWrapper.wrap(""),
        ObjectWrapper.wrap(null),
        ObjectWrapper.wrap(activity));

    return result;
  }
}
