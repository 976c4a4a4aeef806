/*
 * A shared listener that cancels whichever dialog it is attached to, for any button pressed.
 */
package app.section;

import android.content.DialogInterface;

/**
 * Cancels the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
	public static final CancelClickListener INSTANCE = new CancelClickListener();

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
