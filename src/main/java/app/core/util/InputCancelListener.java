/*
 * Dialog click handler that ignores the dialog and the button pressed and only reports a cancel to
 * its InputListener.
 */
package app.core.util;

import android.content.DialogInterface;

/** A dialog's cancel button. */
public final class InputCancelListener implements DialogInterface.OnClickListener {
    private final InputListener listener;

    public InputCancelListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onCancel();
    }
}
