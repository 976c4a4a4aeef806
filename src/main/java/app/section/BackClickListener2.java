package app.section;

import android.view.View;

public final class BackClickListener2 implements View.OnClickListener {
	public final SectionFragment owner;

	public BackClickListener2(SectionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Suggestions are shown only when isAdded() on the owner returns true.
		if (owner.isAdded()) {
			owner.onChromeCastButtonClicked();
		}
	}
}
