package app.section;

import android.content.DialogInterface;

/** "Not now": closes the prompt; when the update may not be skipped, the app closes too. */
public final class UpdateLaterListener implements DialogInterface.OnClickListener {
    public final ParentEmailActivity activity;
    public final boolean canSkip;

    public UpdateLaterListener(ParentEmailActivity activity, boolean canSkip) {
        this.activity = activity;
        this.canSkip = canSkip;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!canSkip) activity.finish();
    }
}
