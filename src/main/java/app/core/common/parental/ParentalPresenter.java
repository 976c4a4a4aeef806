package app.core.common.parental;

import android.app.Activity;

/** Sends a parent the sign-up notice for the child's account. */
public interface ParentalPresenter {
    void sendParentEmail(Activity activity);
}
