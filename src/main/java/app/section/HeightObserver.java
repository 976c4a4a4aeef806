/*
 * Resizes the owner's video header to each new video height and shows it only when that height is
 * positive.
 */
package app.section;

import android.view.View;

import androidx.lifecycle.Observer;

public final class HeightObserver implements Observer<Integer> {

	public final VideoSectionFragment owner;

	public HeightObserver(VideoSectionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged(Integer videoHeight) {
		// Height is applied before visibility, so a later show already has the new size.
		owner.videoHeader.getLayoutParams().height = videoHeight;
		final int visibility = videoHeight > 0 ? View.VISIBLE : View.GONE;
		owner.videoHeader.setVisibility(visibility);
	}
}
