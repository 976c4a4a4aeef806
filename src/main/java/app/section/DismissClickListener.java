/*
 * A dialog button that drops pending cast input in the owner's cast manager and resets its cast
 * state.
 */
package app.section;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public final SectionFragment owner;

	public DismissClickListener(SectionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.castManager.cancelInput();
		owner.resetCastState(false);
	}
}
