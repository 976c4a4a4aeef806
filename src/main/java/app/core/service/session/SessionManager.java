package app.core.service.session;

import android.content.Context;

import app.catalog.Video;
import app.core.common.session.SessionType;
import app.core.playback.player.Playback;
import app.events.RecentsRefreshEvent;

import com.codes.app.App;

import org.greenrobot.eventbus.EventBus;

/** The playback sessions: one at a time (single mode), which is also the one on screen. */
public class SessionManager {
    private PlaybackSession session;
    private int count;

    public SessionType.Mode getMode() {
        return App.instance.services.getSessionType().getMode() == SessionType.Mode.SHOWCASES
                ? SessionType.Mode.SHOWCASES : SessionType.Mode.SINGLE;
    }

    /** Plays the video in a new session in place of the current one; the video joins recently watched. */
    public PlaybackSession start(Context context, Video video) {
        close();
        session = new PlaybackSession("single:" + ++count, new Playback(context, video));
        App.instance.services.localContentManager.addToRecentlyWatched(video);
        EventBus.getDefault().post(new RecentsRefreshEvent());
        return session;
    }

    public void close() {
        if (session != null) session.getPlayback().stop();
        session = null;
    }

    public PlaybackSession getViewableSession() {
        return session;
    }

    public PlaybackSession getSingleSession() {
        return session;
    }

    public PlaybackSession getSession(String id) {
        return session != null && session.id.equals(id) ? session : null;
    }
}
