/*
 * Base activity that asks for and checks a parent's email address and shows app-update prompts
 * with a download progress dialog. onCreate reads the sidebar state and the email-required flag
 * from the config Optionals. It also takes the shared parental presenter from the service
 * registry, creating a ParentEmailPresenter on first use; showParentEmailDialog later casts the
 * presenter to that type. Download progress goes to the managed dialog with id 0: onCreateDialog
 * builds it and stores it in progressDialog, and onUpdateProgress updates and dismisses it.
 */
package app.section;

import java8.util.Optional;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

import com.codes.app.App;
import com.kidzbop.plus.R;

import app.core.base.services.ServiceRegistry;
import app.config.ConfigStore;
import app.core.common.Dialogs;
import app.core.common.data.FeatureFlags;
import app.data.model.Theme;
import app.core.common.parental.ParentalPresenter;
import app.core.registration.ParentEmailPresenter;
import app.core.ui.BaseActivity;
import app.core.ui.updates.installer.UpdateListener;
import app.core.ui.updates.installer.UpdateManager;
import app.core.util.InputCancelListener;
import app.core.util.InputConfirmListener;
import app.core.util.InputListener;
import app.data.AppPreferences;

public abstract class ParentEmailActivity extends BaseActivity implements ToolbarHost, UpdateListener {

    /**
     * Both Optionals are read from ConfigStore when the instance is built. If they are empty,
     * onCreate falls back to 0 and false.
     */
    public Optional<Theme> configStream = ConfigStore.theme();
    public Optional<FeatureFlags> flagStream = ConfigStore.featureFlags();
    public ProgressDialog progressDialog;
    public ParentalPresenter presenter;
    public boolean emailRequired;
    public int sidebarState;

    public static final int NO_INDEX = 0;

    public final void showParentEmailDialog() {
        InputListener listener = new InputListener() {
            @Override
            public void onInput(String parentEmail) {
                // An address that fails the pattern shows a message and reopens the dialog. Entry
                // repeats until a matching address is given or the user cancels. A valid address
                // is saved to preferences before sendParentEmail runs.
                if (Patterns.EMAIL_ADDRESS.matcher(parentEmail).matches()) {
                    AppPreferences.putString("parentsEmailAddress", parentEmail);
                    ((ParentEmailPresenter) presenter).sendParentEmail(ParentEmailActivity.this);
                } else {
                    Dialogs.showMessage(ParentEmailActivity.this, R.string.register_valid_email);
                    showParentEmailDialog();
                }
            }

            // Cancel does nothing, which ends the retry loop.
            @Override
            public void onCancel() {
            }
        };
        EditText editText = new EditText(this);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.P;
        // The title is set directly on the builder's params and resolved through the params
        // context.
        params.mTitle = params.mContext.getText(R.string.enter_parents_email);
        builder.setView(editText)
                .setPositiveButton(R.string._continue, new InputConfirmListener(listener, editText))
                .setNegativeButton(R.string.cancel, new InputCancelListener(listener)).show();
    }

    /**
     * messageRes is the string resource of the message. The message ends with the latest
     * version, for example "(version 12)" when latestVersion is 12.
     */
    public void showUpdateDialog(int messageRes, boolean canSkip) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.title_alert_update)
                .setMessage(getResources().getString(messageRes) + " (version " + UpdateManager.getInstance().latestVersion + ")")
                .setPositiveButton(R.string.alert_update_yes, new UpdateConfirmListener(this))
                .setNeutralButton(R.string.alert_update_not_now, new UpdateLaterListener(this, canSkip));
        // The dialog is shown only while the activity is not finishing. Any exception from showing
        // it is swallowed, so that case just leaves no dialog on screen.
        try {
            if (!isFinishing()) {
                // With cancelable off, the user must pick one of the two buttons to close the
                // dialog.
                builder.setCancelable(false);
                builder.create().show();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onUpdateResult(int result) {
        // The download starts for any result value. UpdateProgressListener starts it only for
        // result 1.
        UpdateManager.getInstance().startDownload(this);
    }

    @Override
    public void onUpdateProgress(int progress) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setProgress(progress);
            // At 100 or more, the managed dialog with id 0 is dismissed.
            if (progress >= 100) {
                dismissDialog(0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sidebarState = configStream.map(Theme::getSidebarState).orElse(0);
        emailRequired = flagStream.map(FeatureFlags::isEmailRequired).orElse(false);
        ServiceRegistry services = App.instance.services;
        // The presenter is created once and shared through the registry
        if (services.parentalPresenter == null) {
            services.parentalPresenter = new ParentEmailPresenter();
        }
        presenter = services.parentalPresenter;
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            // Only id 0 builds a dialog, the progress dialog that the update callbacks use. Any
            // other id returns null.
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                // The horizontal style shows the numeric progress that setProgress updates.
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage(getString(R.string.loading));
                return progressDialog;
            default:
                return null;
        }
    }
}
