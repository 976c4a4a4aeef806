/*
 * Base for fragments that drive one session's cue playback. onCreate reads the session id and,
 * outside showcase sessions, whether the passed video is remote. On resume a remote video binds
 * the playback service and waits for the connection, while any other case looks the session up at
 * once. Either way, a found playback is activated, isActive is set and onPlaybackReady is called.
 * On pause the playback is deactivated if active, isActive is cleared and remote videos unbind the
 * service; playbackMaybe exposes the playback only while isActive holds.
 */
package app.playback.cue;

import java8.util.Optional;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.fragment.app.Fragment;

import com.codes.app.App;
import com.codes.playback.helpers.PlaybackServiceImpl;

import app.catalog.Video;
import app.core.playback.player.CuePlayback;
import app.core.playback.player.PlaybackMapper;
import app.core.service.session.PlaybackSession;
import app.core.common.session.SessionType;
import app.section.BaseFeatureFragment;

import timber.log.Timber;

public abstract class CuePlaybackFragment <T extends CuePlayback> extends BaseFeatureFragment {

    public T playback;
    public static final int DEFAULT_FLAGS = 0;
    public String sessionId;
    /**
     * True only from activation on resume or connect until the next pause or disconnect;
     * playbackMaybe depends on it.
     */
    public boolean isActive = false;
    /**
     * Decided once in onCreate; onResume and onPause both branch on it, so binding and unbinding
     * stay paired.
     */
    public boolean isRemote = false;


    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlaybackServiceImpl.LocalBinder binder = (PlaybackServiceImpl.LocalBinder) service;
            PlaybackSession playbackSession = findSession();
            if (playbackSession != null) {
                playback = (T)playbackSession.getPlayback();
                isActive = true;
                playback.activate();
                onPlaybackReady(playback);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isActive = false;
        }
    };

    /**
     * The video is read only for non-showcase sessions. isNotShowcase calls getSessionId, which
     * may fall back to the parent fragment's id when no id was passed.
     */
    private void readArguments(Bundle args) {
        sessionId = args.getString("key-session-id");
        if (isNotShowcase()) {
            Video video = (Video)args.getSerializable("param_video");
            if (video != null) {
                isRemote = PlaybackMapper.isRemote(video);
            }
        }
    }

    public abstract void onPlaybackReady(T playback);

    /**
     * In single-session mode the session id is ignored; otherwise sessionId, possibly null, goes
     * straight to getSession.
     */
    public PlaybackSession findSession() {
        if (App.instance.services.getSessionManager().getMode() == SessionType.Mode.SINGLE) {
            return App.instance.services.getSessionManager().getSingleSession();
        } else {
            return App.instance.services.getSessionManager().getSession(sessionId);
        }
    }

    public Video getCurrentVideo() {
        return playback != null ? playback.getVideo() : null;
    }

    public Optional<T> playbackMaybe() {
        if (isActive) {
            return Optional.ofNullable(playback);
        } else {
            return Optional.empty();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object args = Optional.ofNullable(getArguments()).orElse(null);
        if (args != null) {
            readArguments((Bundle) args);
        }
    }

    /**
     * Lazily takes the id from the parent fragment when PlaybackFragmentPredicate accepts the
     * parent. While the result stays null, each call tries again.
     */
    public String getSessionId() {
        if (sessionId == null) {
            sessionId = Optional.ofNullable((Fragment) getParentFragment())
                    .filter(PlaybackFragmentPredicate.INSTANCE)
                    .map(PlaybackFragmentCast.INSTANCE)
                    .map(CuePlaybackFragment::getSessionId)
                    .orElse(null);
        }
        return sessionId;
    }

    public final boolean isNotShowcase() {
        // Example: an id "showcase:intro" is a showcase, while a null id or "abc" is not.
        return getSessionId() == null || !getSessionId().startsWith("showcase:");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("onPause. SessionId: %s", getSessionId());
        Timber.d("deactivatePlayback. Session %s %s", getSessionId(), hashCode());
        // Deactivates only a playback this fragment activated, since isActive is set only where
        // activate is called.
        if (isActive && playback != null) {
            playback.deactivate();
        }
        isActive = false;

        if (isRemote){
            requireActivity().unbindService(serviceConnection);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume. SessionId: %s %s", getSessionId(), hashCode());
        Timber.d("activatePlayback. Session: %s %s", getSessionId(), hashCode());

        if (isRemote) {
            PlaybackServiceImpl.bind(getContext(), serviceConnection);
        } else {
            PlaybackSession playbackSession = findSession();
            if (playbackSession != null) {
                playback = (T)playbackSession.getPlayback();
                isActive = true;
                playback.activate();
                onPlaybackReady(playback);
            }
        }
    }
}
