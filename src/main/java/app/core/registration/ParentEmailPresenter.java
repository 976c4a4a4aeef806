/*
 * Posts the stored parent address to the "parent_email" endpoint through the request queue and
 * shows a long toast saying whether it was sent.
 */
package app.core.registration;

import android.app.Activity;
import android.widget.Toast;

import app.api.ApiServiceImpl;
import app.api.request.ApiRequest;
import app.api.request.ResponseHandler;
import app.core.common.parental.ParentalPresenter;
import app.data.AppPreferences;
import app.network.StatusResponse;

import com.codes.app.App;
import com.kidzbop.plus.R;

/** Sends the parent address the user entered (stored as "parentsEmailAddress") to the server. */
public class ParentEmailPresenter implements ParentalPresenter {

    @Override
    public void sendParentEmail(Activity activity) {
        ApiServiceImpl api = App.instance.services.api;
        // The address is read from preferences at call time, so it has to be saved before this
        // runs.
        ApiRequest request = api.request("parent_email", "email", AppPreferences.getString("parentsEmailAddress"));
        // The response callback holds the activity passed in until the reply arrives, then uses it
        // for the toast.
        api.requests.enqueue(request, new ResponseHandler<>(StatusResponse.class, response -> Toast.makeText(activity,
                StatusResponse.succeeded(response) ? R.string.parent_email_sent : R.string.parent_email_failed, Toast.LENGTH_LONG).show()));
    }
}
