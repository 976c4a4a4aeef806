/*
 * Sets the owner's row scroll duration to 300 once posted, after the first load delay.
 */
package app.section;

public final class DelayedScrollRunnable implements Runnable {

	public final TVSectionFragment owner;

	public DelayedScrollRunnable(TVSectionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.rowsLayout.scrollDuration = 300;
	}
}
