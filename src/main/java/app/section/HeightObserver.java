package app.section;

import android.view.View;

public final class HeightObserver implements e.q.t<Integer> {

	public final VideoSectionFragment owner;

	public HeightObserver(VideoSectionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void a(Integer videoHeight) {
		// Unboxing a null height throws. A height of 0 or less hides the header space.
		owner.videoHeader.getLayoutParams().height = videoHeight;
		final int visibility = videoHeight > 0 ? View.VISIBLE : View.GONE;
		owner.videoHeader.setVisibility(visibility);
	}
}
