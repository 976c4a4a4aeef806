/*
 * When the animation ends, waits 1500 ms on the main looper and then runs AnimationEndRunnable for
 * this listener, whose owner is the AnimatedCue.
 */
package app.playback.cue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

public class AnimatorDelayListener extends AnimatorListenerAdapter {
    public final AnimatedCue owner;

    public AnimatorDelayListener(final AnimatedCue owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        new Handler(Looper.getMainLooper()).postDelayed(new AnimationEndRunnable(this), 1500L);
    }
}
