package ads.nonce;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import f.i.b.c.k.j.sj;
import f.i.b.c.k.j.zj;

public final class SecondarySignalRequestTask implements Continuation {

  public final NonceLoader owner;

  public SecondarySignalRequestTask(NonceLoader owner) {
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

    // The task result must be an sj, or this cast throws ClassCastException.
    zj service = (sj) task.getResult();
    Context context1 = owner.context;
    // Same as SignalRequestTask, but A0 takes no string argument: context, null, activity.
    Object result = service.a.A0(
        ObjectWrapper.wrap(context1),
        ObjectWrapper.wrap(null),
        ObjectWrapper.wrap(activity));

    return result;
  }
}
