/*
 * Dialog button handler that calls the activity's showDialog with 0 and then onUpdateResult with
 * the pressed button's which value.
 */
package app.section;

import android.content.DialogInterface;

/** "Update": shows the download progress and starts the download. */
public final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    public final ParentEmailActivity activity;

    public UpdateConfirmListener(ParentEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runs first, so the progress display is up before the download starts.
        activity.showDialog(0);
        activity.onUpdateResult(which);
    }
}
