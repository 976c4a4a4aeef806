/*
 * Dialog dismiss handler that tells the fragment's cast manager to stop connecting;
 * SectionFragment sets it on its connect dialog.
 */
package app.section;

import android.content.DialogInterface;

public final class CastDismissListener implements DialogInterface.OnDismissListener {
    public final SectionFragment fragment;

    public CastDismissListener(SectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.fragment.castManager.stopConnecting();
    }
}
