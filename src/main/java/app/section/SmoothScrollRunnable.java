package app.section;

import timber.log.Timber;

/**
 * Starts the smooth scroll of the rows towards the stored target position.
 */
public class SmoothScrollRunnable implements Runnable {
	public final BaseSectionFragment owner;

	public SmoothScrollRunnable(BaseSectionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// An IllegalArgumentException from startSmoothScroll is only logged, so this posted task does not rethrow
		// it.
		try {
			owner.layoutManager.startSmoothScroll(owner.smoothScroller);
		} catch (IllegalArgumentException e) {
			Timber.e(e);
		}
	}
}
