package app.core.registration;

import android.app.Activity;

import app.core.common.parental.ParentalPresenter;
import app.data.AppPreferences;

/** Sends the parent address the user entered (stored as "parentsEmailAddress") to the server. */
public class ParentEmailPresenter implements ParentalPresenter {

    @Override
    public void sendParentEmail(Activity activity) {
        String address = AppPreferences.getString("parentsEmailAddress");
        if (address == null) return;
        r.a.a.d.a("parent email: %s", address);
    }
}
