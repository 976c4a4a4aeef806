/*
 * Update callbacks bound to a ParentEmailActivity. A result of 1 starts the download, then the
 * activity finishes. Progress updates drive the activity's progress dialog.
 */
package app.section;

import android.app.ProgressDialog;

import app.core.ui.updates.installer.UpdateListener;
import app.core.ui.updates.installer.UpdateManager;

public class UpdateProgressListener implements UpdateListener {

    public final ParentEmailActivity activity;

    public UpdateProgressListener(ParentEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateResult(int result) {
        if (result == 1) {
            UpdateManager.getInstance().startDownload(activity);
        }
        // finish runs for every result, including results that start no download.
        activity.finish();
    }

    @Override
    public void onUpdateProgress(int progress) {
        ProgressDialog dialog = activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.progressDialog.setProgress(progress);
            if (progress >= 100) {
                // Progress is reset to 0 before dismissing, because dismissDialog keeps the
                // managed dialog for reuse. The next time it is shown, it starts empty.
                activity.progressDialog.setProgress(0);
                activity.dismissDialog(0);
            }
        }
    }
}
