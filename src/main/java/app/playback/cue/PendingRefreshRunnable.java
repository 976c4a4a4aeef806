/*
 * Runs the owner's refresh once per pending request. It clears refreshPending before calling
 * refresh, so a later run with no new request does nothing.
 */
package app.playback.cue;

public final class PendingRefreshRunnable implements Runnable {
    public final CueContainerFragment owner;

    public PendingRefreshRunnable(final CueContainerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.refreshPending) {
            owner.refreshPending = false;
            owner.refresh();
        }
    }
}
