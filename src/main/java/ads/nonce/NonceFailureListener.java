package ads.nonce;

import com.google.ads.interactivemedia.pal.NonceLoaderException;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Collections;

/**
 * Logs a failed load with the exception's error code, or with 100 for any other exception.
 */
public final class NonceFailureListener implements OnFailureListener {

  public final PalUtils parent;

  public NonceFailureListener(PalUtils parent) {
    this.parent = parent;
  }

  @Override
  public final void onFailure(Exception e) {
    PalUtils parent = this.parent;
    // Only NonceLoaderException carries an error code. Every other exception is logged with the
    // fixed code 100.
    if (e instanceof NonceLoaderException) {
      NonceLoaderException exception = (NonceLoaderException) e;
      parent.sampler.logError(exception.getErrorCode(), Collections.EMPTY_MAP);
    } else {
      parent.sampler.logError(100, Collections.EMPTY_MAP);
    }
  }
}
