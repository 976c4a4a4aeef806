/*
 * Dialog click handler that reads the EditText only when pressed and hands its text, with
 * surrounding whitespace removed, to the InputListener.
 */
package app.core.util;

import android.content.DialogInterface;
import android.widget.EditText;

/** A dialog's confirm button: passes the field's trimmed text on. */
public final class InputConfirmListener implements DialogInterface.OnClickListener {
    private final InputListener listener;
    private final EditText input;

    public InputConfirmListener(InputListener listener, EditText input) {
        this.listener = listener;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Whitespace-only input arrives as an empty string, not null.
        listener.onInput(input.getText().toString().trim());
    }
}
