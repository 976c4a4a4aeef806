package app.playback.cue;

import android.animation.ObjectAnimator;
import android.view.View;

import app.core.playback.player.Playback;
import app.util.ViewUtils;

/**
 * A cue overlay over the player. It slides in when its cue starts; a while after, it counts as seen
 * (its impression is reported) and its close button turns fully on.
 */
public abstract class CueFragment extends AbstractCueFragment implements AnimatedCue {

    public void animateIn() {
        ObjectAnimator slide = ObjectAnimator.ofFloat(getView(), View.TRANSLATION_Y, ViewUtils.dpToPx(200), 0f);
        slide.setDuration(300);
        slide.addListener(new AnimatorDelayListener(this));
        slide.start();
    }

    @Override
    public void onAnimationDone() {
        if (getView() == null) return;
        closeButton.setAlpha(1f);
        Playback playback = playbackMaybe().a;
        if (playback != null) ImpressionTracker.INSTANCE.accept(playback.tracker);
    }
}
