/*
 * Runnable that ends a cue's animation by calling onAnimationDone on the listener's owner.
 */
package app.playback.cue;

public final class AnimationEndRunnable implements Runnable {
    public final AnimatorDelayListener listener;

    public AnimationEndRunnable(AnimatorDelayListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.onAnimationDone();
    }
}
