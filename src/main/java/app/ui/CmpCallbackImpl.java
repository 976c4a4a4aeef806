package app.ui;

import app.consent.CmpContract;

/**
 * Tells the host (the main activity) that the consent flow is done, so start-up goes on.
 */
public class CmpCallbackImpl implements CmpContract.CmpCallback {
    public final CmpContract.CmpCallback host;

    public CmpCallbackImpl(CmpContract.CmpCallback host) {
        this.host = host;
    }

    @Override
    public void onCmpFinished() {
        host.onCmpFinished();
    }
}
