package app.core.playback.player;

import android.content.Context;

import app.api.ApiServiceImpl;
import app.api.request.ResponseHandler;
import app.catalog.Video;
import app.core.catalog.cue.InAppCue;
import app.playback.mode.ModeListener;
import app.playback.mode.PlaybackMode;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import player.VideoPlayer;
import timber.log.Timber;

/** One video's playback: the player on the video's stream URL, its mode, and the cues that stop it at their times. */
public class Playback implements CuePlayback, VideoPlayer.Listener {
    public final Video video;
    public final VideoPlayer player;
    public final PlaybackTracker tracker;
    private final List<InAppCue> cues = new ArrayList<>();
    private InAppCue cue;
    private ModeListener listener;
    private PlaybackMode mode = PlaybackMode.LOADING;
    private int layoutMode;
    private boolean resumeOnActivate;

    public Playback(Context context, Video video) {
        this.video = video;
        tracker = new PlaybackTracker(video.getResolvedId());
        player = new VideoPlayer(context, this);
        player.prepare(video.getPlaybackUrl(), (long) (video.getDuration() * 1000));
        if (video.hasCuesOrAds()) loadCues();
    }

    private void loadCues() {
        ApiServiceImpl api = App.instance.services.api;
        api.send("cues", api.request("cues", "type", "cue", "video_id", video.getResolvedId()), new ResponseHandler<>(InAppCue.Page.class, response -> {
            try {
                cues.addAll(((InAppCue.Page) response.getData()).items);
            } catch (DataRequestException e) {
                Timber.e(e);
            }
        }));
    }

    /** The screen that shows this playback, told of every change (null: none). */
    public void setListener(ModeListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onVideoUpdated(video);
            listener.onPlaybackModeChanged(mode);
            listener.onVideoStateUpdated(isPlaying());
        }
    }

    /** A screen shows it again: plays on if deactivate paused it. */
    @Override
    public void activate() {
        if (resumeOnActivate) player.play();
        resumeOnActivate = false;
    }

    /** No screen shows it: pauses until activated. */
    @Override
    public void deactivate() {
        resumeOnActivate |= player.isPlaying();
        player.pause();
    }

    @Override
    public Video getVideo() {
        return video;
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    public boolean isPrepared() {
        return player.isPrepared();
    }

    @Override
    public void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public PlaybackMode getMode() {
        return mode;
    }

    /** The cue on screen, null when none. */
    public InAppCue getInAppCue() {
        return cue;
    }

    /** Closes the cue on screen and plays on. */
    public void endCue() {
        cue = null;
        setMode(PlaybackMode.VIDEO);
        player.play();
    }

    /** Ends the playback; the video's recently watched entry keeps the position reached. */
    public void stop() {
        video.setLastWatched(player.getPosition());
        App.instance.services.localContentManager.addToRecentlyWatched(video);
        player.release();
        listener = null;
        App.instance.services.playback().setCurrent(null);
    }

    private void setMode(PlaybackMode mode) {
        this.mode = mode;
        if (listener != null) listener.onPlaybackModeChanged(mode);
    }

    @Override
    public void onPrepared() {
        App.instance.services.playback().setCurrent(video);
        setMode(PlaybackMode.VIDEO);
        player.play();
    }

    @Override
    public void onStateChanged(boolean playing) {
        if (listener != null) listener.onVideoStateUpdated(playing);
    }

    /** The first cue whose time has come stops the video and shows. */
    @Override
    public void onPosition(long millis) {
        for (Iterator<InAppCue> it = cues.iterator(); it.hasNext(); ) {
            InAppCue next = it.next();
            if (next.getTime() * 1000 <= millis) {
                it.remove();
                cue = next;
                player.pause();
                setMode(PlaybackMode.CUE);
                return;
            }
        }
    }

    @Override
    public void onEnd() {
        setMode(PlaybackMode.UP_NEXT);
    }
}
