/*
 * Yes handler for the stop-casting confirmation: disconnects the fragment's cast manager, then
 * shows cast_off and posts the stopped state, without an error toast.
 */
package app.section;

import android.content.DialogInterface;
import timber.log.Timber;

public final class StopCastClickListener implements DialogInterface.OnClickListener {
    public final SectionFragment fragment;

    public StopCastClickListener(SectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Timber.d("unregistered connection");
        this.fragment.castManager.disconnect();
        this.fragment.resetCastState(false);
    }
}
