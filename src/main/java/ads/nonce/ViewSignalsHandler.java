/*
 * Continuation that logs the task's string result under type 4, or null when the task did not
 * succeed; nothing is stored on the owner.
 */
package ads.nonce;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ViewSignalsHandler implements Continuation {

  public final NonceLoader owner;

  public ViewSignalsHandler(NonceLoader owner) {
    this.owner = owner;
  }

  @Override
  public final Object then(Task task) {
    NonceLoader owner = this.owner;
    String result = task.isSuccessful() ? (String) task.getResult() : null;
    owner.logger.log(4, result);
    return null;
  }
}
