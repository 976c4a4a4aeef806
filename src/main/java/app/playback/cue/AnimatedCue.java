package app.playback.cue;

/** A cue that animates in. */
public interface AnimatedCue {
    /** Some time after the animation ended. */
    void onAnimationDone();
}
