package app.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.catalog.Video;
import app.core.playback.player.CuePlayback;
import app.core.playback.player.Playback;
import app.core.service.session.PlaybackSession;
import app.events.ConnectivityChangedEvent;
import app.network.status.ConnectionQuality;
import app.playback.cue.CueContainerFragment;
import app.playback.mode.ModeListener;
import app.playback.mode.PlaybackMode;
import app.section.BaseFeatureFragment;
import app.widget.Dimensions;
import app.util.ViewEvents;

import com.codes.app.App;
import com.kidzbop.plus.R;

import java8.util.Optional;

import org.greenrobot.eventbus.EventBus;

import player.VideoPlayer;
import timber.log.Timber;

/**
 * The player screen's base: shows the viewable session's playback (its player in the video container),
 * follows its changes, lays the player out by layout mode (0 expanded, 1 mini player) and holds the cue
 * overlay. While its view lives it is on the event bus and reports connectivity changes there.
 */
public abstract class BasePlaybackFragment extends BaseFeatureFragment implements ModeListener, ViewEvents.Listener {
    public static final String TAG = "player";
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public int layoutMode;
    public Dimensions playerSize;
    public int fullPlayerHeight;
    public PlaybackMode playbackMode = PlaybackMode.LOADING;
    public VideoPlayer player;
    public View videoContainer;
    private Playback playback;
    private CueContainerFragment cues;
    private final BroadcastReceiver connectivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EventBus.getDefault().post(new ConnectivityChangedEvent(ConnectionQuality.current()));
        }
    };

    /** Sizes the video container to the height; the width keeps the player's aspect. */
    public abstract void setPlayerHeight(int height);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        playerSize = new Dimensions(screenWidth, screenWidth * 9 / 16);
        fullPlayerHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoContainer = view.findViewById(R.id.videoContainer);
        new ViewEvents(videoContainer, this);
        view.findViewById(R.id.minimize_button).setOnClickListener(v -> onMinimizeRequested());
        view.findViewById(R.id.floatingTitleView).setOnClickListener(v -> onExpandRequested());
        cues = (CueContainerFragment) getChildFragmentManager().findFragmentById(R.id.cueContainer);
        if (cues == null) {
            cues = new CueContainerFragment();
            getChildFragmentManager().beginTransaction().add(R.id.cueContainer, cues).commit();
        }
        EventBus.getDefault().register(this);
        view.getContext().registerReceiver(connectivity, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onResume() {
        super.onResume();
        PlaybackSession session = App.instance.services.getSessionManager().getViewableSession();
        if (session == null) {
            closePlayer();
            return;
        }
        playback = session.getPlayback();
        player = playback.player;
        if (player.surface.getParent() != null) ((ViewGroup) player.surface.getParent()).removeView(player.surface);
        ((ViewGroup) videoContainer).addView(player.surface, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        playback.activate();
        playback.setListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playback != null) {
            playback.setListener(null);
            playback.deactivate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        getContext().unregisterReceiver(connectivity);
    }

    public Optional<CuePlayback> getCuePlayback() {
        return Optional.ofNullable(playback);
    }

    public Video getCurrentVideo() {
        return playback != null ? playback.getVideo() : null;
    }

    /** Linear channels play without controls and cannot be minimized. */
    public boolean hidesControls(Video video) {
        return video.hasType("linear");
    }

    /** Ends the playback and removes the player. */
    public void closePlayer() {
        App.instance.services.getSessionManager().close();
        playback = null;
        if (isAdded()) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /** Back in the expanded player minimizes it, or closes it when it cannot; the mini player lets back through. */
    public boolean onBackPressed() {
        if (layoutMode != 0) return false;
        onMinimizeRequested();
        if (layoutMode == 0) closePlayer();
        return true;
    }

    /** The video at full width, or at 40% in the mini player beside its floating bar. */
    public void updateLayout() {
        boolean mini = layoutMode == 1;
        setPlayerHeight(mini ? playerSize.height * 2 / 5 : playerSize.height);
        videoContainer.requestLayout();
        getView().findViewById(R.id.floatingBar).setVisibility(mini ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.floatingBar).setPaddingRelative(videoContainer.getLayoutParams().width, 0, 0, 0);
        if (cues != null) cues.requestRefresh();
    }

    /** The minimize button's request; subclasses animate. */
    public void onMinimizeRequested() {
        Timber.d("minimize requested in mode %s", layoutMode);
    }

    /** The mini player's title asks to expand; subclasses animate. */
    public void onExpandRequested() {
        Timber.d("expand requested in mode %s", layoutMode);
    }

    @Override
    public void onPlaybackModeChanged(PlaybackMode mode) {
        playbackMode = mode;
        if (cues != null) cues.requestRefresh();
    }

    @Override
    public void onVideoUpdated(Video video) {
        updateLayout();
    }
}
