/*
 * Dialog button handler that first ends the host fragment's cast session through castManager, then
 * calls the host's onChromeCastButtonClicked.
 */
package app.section;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final SectionFragment host;

    public ConfirmClickListener(SectionFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        host.castManager.endSession();
        host.onChromeCastButtonClicked();
    }
}
