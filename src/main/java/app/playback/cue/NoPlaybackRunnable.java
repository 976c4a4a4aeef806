package app.playback.cue;

/** With no playback to go back to, the cue screen leaves. */
public final class NoPlaybackRunnable implements Runnable {
    public final AbstractCueFragment fragment;

    public NoPlaybackRunnable(AbstractCueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.closeScreen();
    }
}
