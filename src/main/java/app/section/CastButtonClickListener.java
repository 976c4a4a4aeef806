package app.section;

import android.view.View;

public final class CastButtonClickListener implements View.OnClickListener {
	public final SectionFragment owner;

	public CastButtonClickListener(SectionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The cast button acts only while isAdded() on the owner returns true.
		if (owner.isAdded()) {
			owner.onChromeCastButtonClicked();
		}
	}
}
