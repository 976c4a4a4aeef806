/*
 * CmpContract implementation that shows no consent UI. initConfig immediately tells the callback's
 * host the flow is finished, and isUiReady and isEnabled always return false. The other methods
 * only log through LogUtils, except onDestroy, which also logs under the SourcePoint tag whatever
 * the log level. A callback not of type CmpCallbackImpl makes initConfig throw.
 */
package app.consent;

import android.app.Activity;

import app.ui.CmpCallbackImpl;
import timber.log.Timber;

/**
 * Empty implementation of the CMP
 */
public class NoOpCmp implements CmpContract {

  @Override
  public void loadCmp() {
    log(NoOpCmp.class.getSimpleName(), "Load CMP");
  }

  @Override
  public void initConfig(Activity activity, CmpCallback callback) {
    log(NoOpCmp.class.getSimpleName(), "Init CMP Config");
    ((CmpCallbackImpl) callback).host.onCmpFinished();
  }

  @Override
  public void showConsent() {
    log(NoOpCmp.class.getSimpleName(), "Show CMP Consent");
  }

  @Override
  public void onDestroy() {
    Timber.tag("SourcePoint").i("onDestroy");
    log(NoOpCmp.class.getSimpleName(), "onDestroy");
  }

  @Override
  public void log(String tag, String message, Object... args) {
    LogUtils.log(this, tag, message, args);
  }

  @Override
  public boolean isUiReady() {
    return false;
  }

  @Override
  public boolean isEnabled() {
    return false;
  }
}
