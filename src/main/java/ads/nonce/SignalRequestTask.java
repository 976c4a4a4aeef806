package ads.nonce;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import f.i.b.c.k.j.sj;
import f.i.b.c.k.j.zj;
import f.i.b.c.o.g_2;

public final class SignalRequestTask implements f.i.b.c.o.a {

  public final NonceLoader owner;

  public SignalRequestTask(NonceLoader owner) {
    this.owner = owner;
  }

  @Override
  public final Object a(g_2 task) throws RemoteException {
    Activity activity;
    Context context = owner.context;
    // Non-Activity contexts send null as the activity argument.
    if (context instanceof Activity) {
      activity = (Activity) context;
    } else {
      activity = null;
    }

    // The task result must be an sj, or this cast throws ClassCastException.
    zj service = (sj) task.k();
    Context context1 = owner.context;
    // K takes, in order: context, empty string, null, activity.
    Object result = service.a.K(
        new f.i.b.c.h.b(context1),
        new f.i.b.c.h.b(""),
        new f.i.b.c.h.b(null),
        new f.i.b.c.h.b(activity));

    return result;
  }
}
