/*
 * Completion listener that stamps the owner's serviceEndTime with the current wall-clock
 * milliseconds whenever the task finishes, whether it succeeded, failed or was cancelled.
 */
package ads.nonce;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TimestampUpdater implements OnCompleteListener {

  public final PalUtils owner;

  public TimestampUpdater(PalUtils owner) {
    this.owner = owner;
  }

  @Override
  public final void onComplete(Task unusedTask) {
    PalUtils owner = this.owner;
    owner.serviceEndTime = System.currentTimeMillis();
  }
}
