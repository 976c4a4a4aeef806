/*
 * Continuation that stores the task's string result as the owner's latest token and logs it under
 * type 6. A failed or cancelled task stores and logs null.
 */
package ads.nonce;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TokenHandler implements Continuation {

  public final NonceLoader owner;

  public TokenHandler(NonceLoader owner) {
    this.owner = owner;
  }

  @Override
  public final Object then(Task task) {
    NonceLoader owner = this.owner;
    String token = task.isSuccessful() ? (String) task.getResult() : null;

    owner.lastToken = token;
    owner.logger.log(6, token);

    return null;
  }
}
