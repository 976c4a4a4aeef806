/*
 * Dialog confirm listener that reads the bound text field when pressed and hands its trimmed text
 * to the owner's cast manager.
 */
package app.section;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Passes the trimmed input text on.
 */
public final class InputConfirmListener implements DialogInterface.OnClickListener {
	public final SectionFragment owner;
	public final EditText input;

	public InputConfirmListener(SectionFragment owner, EditText input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Text is read at click time, so edits made after construction are submitted, and leading
		// or trailing spaces are removed.
		owner.castManager.submitInput(input.getText().toString().trim());
	}

}
