/*
 * Base for cue overlays shown over playback. A cue either arrives in the fragment arguments as a
 * serialized InAppCue under "in_app_cue", or comes from the viewable session's playback, which is
 * reached by binding the playback service. On resume, a cue from the arguments starts at once
 * through startCue. Without one, the service is bound, and on connection the session's playback is
 * activated and onServiceBound runs. On pause any held playback goes to the pause consumer, and
 * the service is unbound only in the case that bound it. Subclasses supply onServiceBound,
 * startCue and the prompt click, while the base styles the prompt and close buttons.
 */
package app.playback.cue;

import java8.util.Optional;
import java8.util.stream.Stream;
import java8.util.stream.RefStreams;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.codes.app.App;
import com.codes.playback.helpers.PlaybackServiceImpl;
import com.kidzbop.plus.R;

import app.catalog.MediaItem;
import app.core.catalog.cue.InAppCue;
import app.core.playback.player.Playback;
import app.core.service.config.ScreenConfig;
import app.core.service.session.PlaybackSession;
import app.columns.ColumnGroupFragment;
import app.util.ViewHelper;
import app.util.ViewUtils;
import java8.util.stream.StreamSupport;

public abstract class AbstractCueFragment extends ColumnGroupFragment {
    public static final int DEFAULT_FLAGS = 0;
    public Playback playback;
    public InAppCue inAppCue = null;
    /**
     * Looked up once per instance under the "cue" key; when it is empty, onViewCreated applies no
     * background style.
     */
    public final Optional<ScreenConfig> screenConfig = ScreenConfig.find("cue");
    public TextView promptButton;
    public ImageView closeButton;

    /**
     * Sets playback only when a viewable session exists at connection time, and clears it on
     * disconnect so that playbackMaybe turns empty.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlaybackServiceImpl.LocalBinder binder = (PlaybackServiceImpl.LocalBinder) service;
            PlaybackSession session = App.instance.services.getSessionManager().getViewableSession();
            if (session != null) {
                playback = (Playback) session.getPlayback();
                // The playback is activated before the subclass is notified, so onServiceBound
                // always sees an active playback.
                playback.activate();
                if (playback.isPrepared()) {
                    AbstractCueFragment.this.onServiceBound();
                } else {
                    AbstractCueFragment.this.onServiceBound();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            playback = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenConfig.map(ScreenConfig::isEnabled).orElse(Boolean.FALSE);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A cue passed here makes onResume skip service binding; the cast throws
            // ClassCastException if some other Serializable sits under this key.
            this.inAppCue = (InAppCue) arguments.getSerializable("in_app_cue");
        }
    }

    public void stopPlayback() {
        // Stops the playback only when one is held; with no playback this does nothing.
        Object current = this.playbackMaybe().orElse(null);
        if (current != null) {
            CueStopper.INSTANCE.accept(current);
        }
    }

    /**
     * Hands the held playback to PlaybackReadyConsumer, or runs NoPlaybackRunnable for this
     * fragment when there is none.
     */
    public void runWhenPlaybackReady() {
        Optional<Playback> current = this.playbackMaybe();
        NoPlaybackRunnable fallback = new NoPlaybackRunnable(this);
        Object value = current.orElse(null);
        if (value != null) {
            PlaybackReadyConsumer.INSTANCE.accept(value);
        } else {
            fallback.run();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Object current = this.playbackMaybe().orElse(null);
        if (current != null) {
            new PlaybackPauseConsumer(this).accept(current);
        }
        // Unbinds under the same condition (inAppCue null) under which onResume bound, so bind and
        // unbind stay paired.
        if (inAppCue == null) getActivity().unbindService(serviceConnection);
    }

    /**
     * The playback's own cue wins; the argument cue is used when there is no playback or its cue
     * is null. The result is empty when neither cue exists or the chosen cue has no items.
     */
    public Optional<MediaItem> getFirstItem() {
        Optional<InAppCue> cue = this.playbackMaybe()
                .map(Playback::getInAppCue);
        Object items = (!cue.isPresent() ? Optional.ofNullable(inAppCue) : cue)
                .map(InAppCue::getItems)
                .map(StreamSupport::stream)
                .orElse(null);
        return ((Stream) (items == null ? RefStreams.empty() : items)).findFirst();
    }

    public Optional<Playback> playbackMaybe() {
        return Optional.ofNullable(playback);
    }

    @Override
    public void onResume() {
        super.onResume();
        Object cue = Optional.ofNullable(inAppCue).orElse(null);
        if (cue != null) {
            startCue();
        } else {
            PlaybackServiceImpl.bind(getActivity(), serviceConnection);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        promptButton = (TextView) view.findViewById(R.id.promptButton);
        closeButton = (ImageView) view.findViewById(R.id.close_button);

        // The close button is drawn at half opacity.
        closeButton.setAlpha(0.5f);

        // The style name comes from the "cue" screen config through StyleNameFunction; with no
        // config or no name the view keeps its background.
        Object styleName = screenConfig.map(new StyleNameFunction(this)).orElse(null);
        if (styleName != null) {
            ViewUtils.applyBackground(view.getContext(), view, (String) styleName);
        }
        ViewUtils.applyTextStyle(promptButton, App.instance.services.getDisplaySettings().getTextStyle(), textColor);

        int color = accentColor;
        promptButton.setBackgroundColor(color);
        ViewHelper.setMargins(promptButton, spacing);
        // Prompt taps go to the subclass's onPromptClick.
        promptButton.setOnClickListener(this::onPromptClick);
        ViewHelper.applyClickEffect(promptButton);

        closeButton.setOnClickListener(new CloseClickListener(this));
        ViewHelper.applyClickEffect(closeButton);
    }

    public abstract void onServiceBound();

    public abstract void startCue();

    public abstract void onPromptClick(View view);

}
