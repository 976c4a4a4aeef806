package app.playback.cue;

import app.core.playback.player.Playback;
import app.core.service.session.PlaybackSession;
import app.playback.ModeFilter;
import app.playback.container.ContainerFragment;

import com.codes.app.App;

/** Holds the cue overlay of the player: the viewable playback's cue while one is on, except in the mini player. */
public class CueContainerFragment extends ContainerFragment {
    public boolean refreshPending;

    /** Refreshes once resumed and after the change under way has settled. */
    public void requestRefresh() {
        refreshPending = true;
        if (isResumed()) getView().post(new PendingRefreshRunnable(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshPending) getView().post(new PendingRefreshRunnable(this));
    }

    public void refresh() {
        PlaybackSession session = App.instance.services.getSessionManager().getViewableSession();
        Playback playback = session != null ? session.getPlayback() : null;
        boolean shown = playback != null && playback.getInAppCue() != null
                && (Boolean) ModeFilter.INSTANCE.apply(playback.getLayoutMode());
        show(!shown ? null : current() instanceof ProductCueFragment ? current() : new ProductCueFragment());
    }
}
