package app.consent;

import android.app.Activity;

/**
 * Implemented by CmpManager and NoOpCmp; isEnabled false means no consent client is active.
 */
public interface CmpContract {
  /**
   * Callback notified when the consent flow is done
   */
  interface CmpCallback {
    void onCmpFinished();
  }

  /**
   * Loads the CMP
   */
  void loadCmp();

  /**
   * Init the consent tool
   */
  void initConfig(Activity activity, CmpCallback callback);

  /**
   * Show the Consent UI
   */
  void showConsent();

  void log(String tag, String message, Object... args);

  boolean isUiReady();

  boolean isEnabled();

  /**
   * On Destroy Cmp
   */
  void onDestroy();
}
