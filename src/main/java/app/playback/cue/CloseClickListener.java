package app.playback.cue;

import android.view.View;

import app.core.playback.player.Playback;

/** Closes the cue: the playback plays on, or without one the cue screen leaves. */
public final class CloseClickListener implements View.OnClickListener {
    public final AbstractCueFragment fragment;

    public CloseClickListener(AbstractCueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Playback playback = fragment.playbackMaybe().orElse(null);
        if (playback != null) playback.endCue();
        else fragment.closeScreen();
    }
}
