/*
 * Drives a video player screen with two forms: a full-size panel with title, info, description,
 * subtitles and action buttons, and a minimized floating player with its own title, close and
 * play/pause controls. animateToMode switches between them by setting layoutMode to 0 or 1.
 * Styling values are read from the player settings in onCreate, and the mini video size is derived
 * in onAttach; both happen before onViewCreated binds and styles the views. Video, playback-mode,
 * connectivity and gesture callbacks then update texts and button visibility, and updateLayout
 * reconciles control visibility with layoutMode after each change. Unless the layout mode is
 * embedded or the parent is a ContainerFragment, onViewCreated also copies a scaled-down snapshot
 * of the window into the blurred background image.
 */
package app.playback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.codes.app.App;
import com.codes.ui.view.custom.AutoResizeTextView;

import androidx.core.widget.TextViewCompat;

import app.catalog.MediaItem;
import app.catalog.Video;
import app.config.ConfigStore;
import app.config.model.LayoutModes;
import app.config.model.PlayerSettings;
import app.core.config.UserSettings;
import app.events.CloseMiniPlayerEvent;
import app.events.ConnectivityChangedEvent;
import app.network.status.ConnectionQuality;
import app.playback.container.ContainerFragment;
import app.core.playback.player.CuePlayback;
import app.playback.mode.ModeListener;
import app.playback.mode.PlaybackMode;
import app.ui.download.DownloadController;
import app.ui.download.DownloadStateHelper;
import app.util.CopyListener;
import app.core.settings.DisplaySettings;
import app.util.DrawingCacheTarget;
import app.util.ImageTarget;
import app.widget.Dimensions;
import app.util.ViewEvents;
import app.util.ViewHelper;
import app.util.ViewUtils;

import java8.util.Optional;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class PlaybackFragment extends BasePlaybackFragment
        implements View.OnClickListener, ModeListener, ViewEvents.Listener,
        DownloadController.Listener {

    /**
     * Computed once, when the class loads, from screenWidth; animateToMode uses it to centre
     * playbackLayout horizontally.
     */
    public static final int           halfWidth             = screenWidth / 2;
    /**
     * Both settings Optionals are fetched when the fragment is constructed; an empty one makes
     * every derived value fall back to the defaults in onCreate and updateButtonVisibility.
     */
    public final     Optional<PlayerSettings> playerSettings       =
            ConfigStore.playerSettings();
    public final     Optional<UserSettings>
                                      userSettings            =
            ConfigStore.userFeatures();
    /**
     * These defaults are overwritten in onCreate from playerSettings; iconTint becomes black there
     * when ViewUtils.isLightColor(textColor) is true.
     */
    public           int              textColor             = Color.BLACK;
    public           int              iconTint              = Color.WHITE;
    public           int              padding               = 0;
    public           int              titleTextSize         = 0;
    /**
     * Stays 0 x 0 until onAttach replaces it with the mini video size; animateToMode adds padding
     * to its height to get the minimized player height.
     */
    public           Dimensions       videoSize             = new Dimensions(0, 0);
    public           int              titleHeight           = 0;
    public           int              titleBackgroundColor;
    public           boolean          hasCustomTextColor;
    public           int              customTextColor;
    public           AutoResizeTextView titleView;
    public           TextView         videoInfoView;
    public           TextView         descriptionView;
    public           TextView         subtitleView;
    public           View             buttonsLayout;
    public           View    closeButton;
    public           TextView        floatingTitleView;
    public           ImageView       floatingCloseButton;
    public           ImageView       addToPlaylistButton;
    public           View            playbackLayout;
    public           View            shareButton;
    public           ImageView       playButton;
    public           ImageView       pauseButton;
    public           ImageView       blurBackground;
    public           CheckBox        favoriteCheckBox;
    public           CheckBox        downloadCheckBox;
    /**
     * Set from PlayerSettings.showExtraInfo in onCreate and passed to VideoUtil.formatVideoInfo on
     * each video change.
     */
    public           boolean         showExtraInfo         = false;
    /**
     * Rebinds the download checkbox to each new video in onVideoUpdated.
     */
    public final     DownloadStateHelper
                                     downloadStateBinder   =
            new DownloadStateHelper();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.d("onViewCreated ");

        playbackLayout = view.findViewById(com.kidzbop.plus.R.id.playbackLayout);
        // In layout mode 0 the playback panel starts at the full player width and full player
        // height; other modes keep the size from the layout file.
        if (layoutMode == 0) {
            playbackLayout.getLayoutParams().width = playerSize.width;
            playbackLayout.getLayoutParams().height = fullPlayerHeight;
        }
        closeButton = view.findViewById(com.kidzbop.plus.R.id.close_button);

        // persistent components
        if (layoutMode == 4 || layoutMode == 3) {
            // Layout modes 3 and 4 hide the close button, and below they also hide every expanded
            // and floating component.
            closeButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(this);
        ViewHelper.applyClickEffect(closeButton);

        // expanded components
        blurBackground = view.findViewById(com.kidzbop.plus.R.id.blurBackground);
        videoInfoView = view.findViewById(com.kidzbop.plus.R.id.videoInfoView);
        titleView = view.findViewById(com.kidzbop.plus.R.id.titleView);
        descriptionView = view.findViewById(com.kidzbop.plus.R.id.descriptionView);
        subtitleView = view.findViewById(com.kidzbop.plus.R.id.subtitleView);
        buttonsLayout = view.findViewById(com.kidzbop.plus.R.id.buttonsLayout);

        // mini player components
        floatingCloseButton = view.findViewById(com.kidzbop.plus.R.id.floatingCloseButton);


        // Every mode except 3 and 4 shows and styles the expanded text views and the button row;
        // the floating close button gets its image and click handling here too.
        if (layoutMode != 4 && layoutMode != 3) {
            floatingCloseButton.setImageResource(com.kidzbop.plus.R.drawable.close_button);
            floatingCloseButton.setOnClickListener(this);
            ViewHelper.applyClickEffect(floatingCloseButton);

            descriptionView.setVisibility(View.VISIBLE);
            ViewUtils.applyTextStyle(descriptionView,
                            App.instance.services.getDisplaySettings().getTextStyle());
            descriptionView.setTextColor(textColor);
            ViewHelper.setPadding(descriptionView,
                    padding, 0, padding, padding);

            // The custom color replaces the textColor set a few lines above, so it must come after
            // that call or textColor would win.
            if (hasCustomTextColor) {
                descriptionView.setTextColor(customTextColor);
            }

            subtitleView.setVisibility(View.VISIBLE);
            ViewUtils.applyTextStyle(subtitleView,
                            App.instance.services.getDisplaySettings().getInfoStyle());
            ViewHelper.setPadding(subtitleView, padding, 0, padding, 0);

            titleView.setVisibility(View.VISIBLE);
            DisplaySettings.TextStyle titleDescriptor =
                    App.instance.services.getDisplaySettings().getTitleStyle();
            // Title text auto-shrinks to fit its box, from the title style's size down to 6 dip in
            // 2 dip steps.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleView, 6, titleDescriptor.size, 2, TypedValue.COMPLEX_UNIT_DIP);
            ViewUtils.applyTextStyle(titleView,
                            App.instance.services.getDisplaySettings().getTitleStyle(),
                            textColor);
            ConfigStore.styleTitle(titleView);
            // Height is the configured title height plus padding; with both missing from settings
            // it is 0 + 0.
            titleView.getLayoutParams().height =  titleHeight + padding;
            titleView.setBackgroundColor(titleBackgroundColor);

            videoInfoView.setVisibility(View.VISIBLE);
            ViewUtils.applyTextStyle(videoInfoView,
                            App.instance.services.getDisplaySettings().getInfoStyle());
            ViewHelper
                    .setPadding(videoInfoView, padding, padding, padding, 0);

            buttonsLayout.setVisibility(View.VISIBLE);
            ViewHelper
                    .setPadding(buttonsLayout, padding);
        }
        else {
            // Modes 3 and 4 keep the expanded texts, the button row and the floating close button
            // hidden.
            titleView.setVisibility(View.GONE);
            videoInfoView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.GONE);
            floatingCloseButton.setVisibility(View.GONE);
        }

        addToPlaylistButton = view
                .findViewById(com.kidzbop.plus.R.id.addToPlayListBtn);
        favoriteCheckBox = view.findViewById(com.kidzbop.plus.R.id.checkFaveBtn);
        downloadCheckBox = view.findViewById(com.kidzbop.plus.R.id.downloadBtn);
        ViewHelper.applyClickEffect(downloadCheckBox);
        shareButton = view.findViewById(com.kidzbop.plus.R.id.shareBtn);
        ViewHelper.applyClickEffect(shareButton);
        // Shares whichever video is current at click time, not the one shown when the view was
        // created.
        shareButton.setOnClickListener(v ->
                VideoShareHelper.shareInfo(getActivity(), getCurrentVideo(), v));

        playButton = view.findViewById(com.kidzbop.plus.R.id.button_play);
        playButton.setOnClickListener(this);
        // Tinted with iconTint, which onCreate sets to black for light text colors and otherwise
        // leaves white.
        playButton.setColorFilter(iconTint);
        ViewHelper.applyClickEffect(playButton);

        pauseButton = view.findViewById(com.kidzbop.plus.R.id.button_pause);
        pauseButton.setOnClickListener(this);
        pauseButton.setColorFilter(iconTint);
        ViewHelper.applyClickEffect(pauseButton);

        floatingTitleView = view.findViewById(com.kidzbop.plus.R.id.floatingTitleView);
        ConfigStore.styleTitle(floatingTitleView);
        ViewUtils.applyTextStyle(floatingTitleView,
                        App.instance.services.getDisplaySettings().getTextStyle());
        // The fixed 14 sp size overrides the size set by the text style, so it must follow
        // applyTextStyle.
        floatingTitleView.setTextSize(14.0f);
        floatingTitleView.setTextColor(textColor);

        // Sets control and floating-button visibility for the current layoutMode before the
        // snapshot is taken.
        updateLayout();

        if (!LayoutModes.isEmbedded(layoutMode) &&
                !(getParentFragment() instanceof ContainerFragment)) {
            // Only layout mode 0 makes the blur image visible here; in other modes the snapshot is
            // still taken but stays hidden until animateToMode(false) shows it.
            if (layoutMode == 0) {
                blurBackground.setVisibility(View.VISIBLE);
            }

            // capture a scaled-down snapshot of the screen for the blurred background
            Activity activity = getActivity();
            ImageView imageView = blurBackground;
            if (activity != null && imageView != null) {
                // The snapshot keeps the display's aspect ratio at 200 px wide; for a 1080 x 1920
                // display ratio is 0.5625 and miniWindowHeight is (int) 355.6 = 355.
                float ratio =
                        (float) Resources.getSystem().getDisplayMetrics().widthPixels /
                                Resources.getSystem().getDisplayMetrics().heightPixels;
                float miniWidth = 200;
                int miniWindowHeight = (int) (miniWidth / ratio);
                View rootView = view.getRootView();
                if (rootView != null) {
                    // The source rectangle starts at the root view's top-left corner, is as wide
                    // as the root view, and is tall enough to match the display ratio.
                    Rect rect = new Rect();
                    rect.right = rootView.getWidth();
                    rect.bottom = (int) (rootView.getWidth() / ratio);
                    // Nothing is copied unless the root view is attached to a window; in that case
                    // the blur image gets no bitmap.
                    if (rootView.isAttachedToWindow()) {
                        // From API 26 on, PixelCopy scales the window region into the 200-wide
                        // bitmap and reports back through CopyListener on a Handler for the
                        // current thread's looper.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ImageTarget miniBlurTarget = new ImageTarget(imageView);
                            try {
                                Bitmap bitmap = Bitmap
                                        .createBitmap((int) miniWidth, miniWindowHeight,
                                                Bitmap.Config.ARGB_8888);
                                PixelCopy.request(activity.getWindow(),
                                        rect,
                                        bitmap,
                                        new CopyListener(miniBlurTarget, bitmap),
                                        new Handler());
                            }
                            catch (IllegalArgumentException e) {
                                // An IllegalArgumentException from creating the bitmap or
                                // requesting the copy is only logged.
                                e.printStackTrace();
                            }
                        }
                        else {
                            // Before API 26 the root view's drawing cache is used instead, scaled
                            // down with a matrix.
                            DrawingCacheTarget miniBlurTarget = new DrawingCacheTarget(imageView);
                            rootView.setDrawingCacheEnabled(true);
                            Bitmap cacheBitmap = rootView.getDrawingCache();
                            Bitmap outBitmap = null;
                            if (cacheBitmap != null) {
                                Matrix matrix = new Matrix();
                                int cacheWidth = cacheBitmap.getWidth();
                                int cacheHeight = cacheBitmap.getHeight();
                                if (cacheWidth > 0 &&
                                        cacheHeight > 0) {
                                    // Scales only when the cache size differs; for a 1080 x 1920
                                    // cache and miniWindowHeight 355, the x scale is 200/1080 and
                                    // the y scale is 355/1920.
                                    if (cacheWidth != miniWidth ||
                                            cacheHeight != miniWindowHeight) {
                                        matrix.setScale(miniWidth / cacheWidth,
                                                (float) miniWindowHeight / cacheHeight);
                                    }
                                    // createBitmap crops to rect and applies the scale; if it
                                    // throws, outBitmap stays null.
                                    try {
                                        outBitmap = Bitmap
                                                .createBitmap(cacheBitmap, rect.left, rect.top,
                                                        rect.right, rect.bottom, matrix, false);
                                    }
                                    catch (IllegalArgumentException ignored) {
                                    }
                                }
                            }
                            // The cache is disabled again whether or not a bitmap was made, and
                            // the target receives the result, which may be null.
                            rootView.setDrawingCacheEnabled(false);
                            miniBlurTarget.accept(outBitmap);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPlaybackModeChanged(PlaybackMode playbackMode) {
        // Calls super first, then refreshes the floating title and play/pause buttons from
        // playbackMode.
        super.onPlaybackModeChanged(playbackMode);
        updateTitle();
    }

    @Override
    public void onVideoStateUpdated(boolean playing) {
        Timber.d("onUpdateVideoState %s", playing);
        Timber.d("onUpdateVideoState %s", playing);
        // The buttons change only when updatePlayPauseButtons finds layout mode 1 with
        // PlaybackMode.VIDEO; otherwise both stay hidden.
        updatePlayPauseButtons(playing);
    }

    @Override
    public void onVideoUpdated(Video video) {
        super.onVideoUpdated(video);
        Timber.d("onVideoUpdated %s", video);

        // The network actions appear only when the video URL is http or https; any other URL hides
        // them.
        boolean isOnline = URLUtil.isNetworkUrl(video.getUrl());
        updateButtonVisibility(isOnline);
        titleView.setText(video.getTitle());
        videoInfoView.setText(VideoUtil
                .formatVideoInfo(video, showExtraInfo));
        descriptionView.setText(video.getDescription());
        subtitleView
                .setText(VideoUtil
                        .formatSubtitle(getContext(), video.getSubtitleData()));
        addToPlaylistButton
                .setImageResource(video.isInPlaylist()
                        ? com.kidzbop.plus.R.drawable.button_unlist
                        : com.kidzbop.plus.R.drawable.button_list);
        ViewHelper.applyClickEffect(addToPlaylistButton);
        // The click handler captures this video, so each onVideoUpdated replaces it with the new
        // one.
        addToPlaylistButton.setOnClickListener(view ->
                VideoUtil.togglePlaylist(getActivity(), video));
        // detach the previous video's listener, set the state, then attach this video's listener
        favoriteCheckBox.setOnCheckedChangeListener(null);
        favoriteCheckBox.setChecked(video.isFavorite());
        favoriteCheckBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> VideoUtil
                        .setFavorite(getActivity(), video, isChecked));
        ViewHelper.applyClickEffect(favoriteCheckBox);
        // The binder takes over the download checkbox state and clicks for this video.
        downloadStateBinder.bind(getContext(), video, downloadCheckBox);
        // The floating title shows the video title until updateTitle replaces it according to the
        // playback mode.
        floatingTitleView.setText(video.getTitle());
    }

    @Subscribe
    public void onConnectivityChanged(ConnectivityChangedEvent event) {
        Timber.d("onConnectivityChanged %s", event.state);
        // Going offline hides every network action; any other state recomputes visibility from the
        // current video's URL, and having no current video also hides them.
        if (event.state == ConnectionQuality.OFFLINE) {
            updateButtonVisibility(false);
        }
        else {
            Video video =
                    getCurrentVideo();
            updateButtonVisibility(video != null &&
                    URLUtil
                            .isNetworkUrl(video.getUrl()));
        }
    }

    @Override
    public void onMinimizeRequested() {
        super.onMinimizeRequested();
        // Minimizing starts only from layout mode 0, and only when there is a current video for
        // which hidesControls is false.
        if (layoutMode == 0) {
            Video video =
                    getCurrentVideo();
            boolean hasVideo = video != null && !hidesControls(video);
            if (hasVideo) {
                animateToMode(true);
            }
        }
    }

    @Override
    public void onMinimizeGesture() {
        // Applies the same check as onMinimizeRequested but does not call the base handler.
        if (layoutMode == 0) {
            Video video =
                    getCurrentVideo();
            boolean hasVideo = video != null && !hidesControls(video);
            if (hasVideo) {
                animateToMode(true);
            }
        }
    }

    @Override
    public void onExpandRequested() {
        super.onExpandRequested();
        // Expanding applies only from the minimized layout mode 1.
        if (layoutMode == 1) {
            animateToMode(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCloseMiniPlayer(CloseMiniPlayerEvent event) {
        // Only layout mode 1 closes the player; every other mode ignores the event.
        if (layoutMode == 1) {
            closePlayer();
        }
    }

    public final void updateButtonVisibility(boolean online) {
        // Each of the playlist, favorites and download buttons needs user settings present, its
        // feature enabled and online true; an empty userSettings hides all three.
        int addToPlaylistVisibility = userSettings
                .map(UserSettings::isPlaylistEnabled)
                .map(enabled -> enabled && online ? View.VISIBLE : View.GONE)
                .orElse(View.GONE);
        addToPlaylistButton.setVisibility(addToPlaylistVisibility);

        int faveVisibility = userSettings
                .map(UserSettings::isFavoritesEnabled)
                .map(enabled -> enabled && online ? View.VISIBLE : View.GONE)
                .orElse(View.GONE);
        favoriteCheckBox.setVisibility(faveVisibility);

        int downloadVisibility = userSettings
                .map(UserSettings::isDownloadsEnabled)
                .map(enabled -> enabled && online ? View.VISIBLE : View.GONE)
                .orElse(View.GONE);
        downloadCheckBox.setVisibility(downloadVisibility);

        MediaItem mediaItem =
                getCurrentVideo();
        // Sharing also needs a current item that reports isShareable; otherwise the button stays
        // gone.
        int shareVisibility = View.GONE;
        if (mediaItem != null &&
                mediaItem.isShareable()) {
            boolean userCanShare = userSettings
                    .map(UserSettings::isSharingEnabled)
                    .map(enabled -> enabled && online)
                    .orElse(false);
            if (userCanShare) {
                shareVisibility = View.VISIBLE;
            }
        }
        shareButton.setVisibility(shareVisibility);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState) {
        Timber.d("onCreateView ");
        return layoutInflater.inflate(com.kidzbop.plus.R.layout.fragment_playback, viewGroup, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.d("onAttach ");
        // The mini video is 40% of the player width, with height 0.5625 of that width; for a
        // 1000-wide player that is 400 x 225.
        int smallWidth = (int) (playerSize.width * 0.4f);
        Dimensions smallSize = new Dimensions(smallWidth, (int) (smallWidth * 0.5625f));
        videoSize = smallSize;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate ");
        // Each styling value falls back to the default shown when playerSettings is empty;
        // onViewCreated applies them later.
        textColor = playerSettings
                .map(PlayerSettings::getTextColor)
                .orElse(Color.BLACK);
        padding = playerSettings
                .map(PlayerSettings::getPadding)
                .orElse(0);
        titleTextSize = playerSettings
                .map(PlayerSettings::getTitleTextSize)
                .orElse(0);
        titleHeight = playerSettings
                .map(PlayerSettings::getTitleHeight)
                .orElse(0);
        titleBackgroundColor = playerSettings
                .map(PlayerSettings::getTitleBackgroundColor)
                .orElse(0);
        hasCustomTextColor = playerSettings
                .map(PlayerSettings::hasCustomTextColor)
                .orElse(false);
        customTextColor = playerSettings
                .map(PlayerSettings::getCustomTextColor)
                .orElse(0);
        showExtraInfo = playerSettings
                .map(PlayerSettings::showExtraInfo)
                .orElse(false);
        // Light text gets black icons; otherwise iconTint keeps its white default.
        if (ViewUtils.isLightColor(textColor)) {
            iconTint = Color.BLACK;
        }
    }

    @Override
    public void onGestureTouch() {
        Timber.d("Gesture Touch");
        if (layoutMode == 1) {
            animateToMode(false);
        }
    }

    public final void updateTitle() {
        // Only layout mode 1 has a floating title, so other modes leave it untouched. The
        // play/pause state comes from the cue playback and counts as paused when there is none.
        if (layoutMode == 1) {
            updatePlayPauseButtons(getCuePlayback()
                    .map(CuePlayback::isPlaying)
                    .orElse(false));
            // Ordinals 2 to 5 show the advertisement label, 6 shows the current item's title
            // (unchanged if there is none), and 7 shows the up-next label; other ordinals leave
            // the text as it is.
            switch (playbackMode.ordinal()) {
                case 2:
                case 3:
                case 4:
                case 5:
                    floatingTitleView.setText(com.kidzbop.plus.R.string.advertisement);
                    break;
                case 6: {
                    MediaItem mediaItem =
                            getCurrentVideo();
                    if (mediaItem != null) {
                        floatingTitleView
                                .setText(mediaItem.getTitle());
                    }
                    break;
                }
                case 7:
                    floatingTitleView.setText(com.kidzbop.plus.R.string.up_next);
                    break;
                default:
                    break;
            }
        }
    }

    public final void updatePlayPauseButtons(boolean playing) {
        // The buttons appear only in layout mode 1 with PlaybackMode.VIDEO, play while paused and
        // pause while playing; every other case hides both.
        if (layoutMode == 1 &&
                playbackMode == PlaybackMode.VIDEO) {
            playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
            pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
        else {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case com.kidzbop.plus.R.id.close_button:
            case com.kidzbop.plus.R.id.floatingCloseButton:
                closePlayer();
                break;
            case com.kidzbop.plus.R.id.button_play:
                // The buttons swap before the player call, so the UI shows the new state without
                // waiting for a video state update.
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
                player.play();
                break;
            case com.kidzbop.plus.R.id.button_pause:
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
                player.pause();
                break;
        }
    }

    public final void animateToMode(boolean minimize) {
        blurBackground.setVisibility(minimize ? View.GONE : View.VISIBLE);
        final View playerView = getView();
        if (playerView == null) {
            return;
        }
        // The new layoutMode is set before the animation starts and is pushed to the cue playback
        // if one exists.
        layoutMode = minimize ? 1 : 0;
        Object cuePlayback = getCuePlayback().orElse(null);
        if (cuePlayback != null) {
            ((CuePlayback) cuePlayback).setLayoutMode(layoutMode);
        }

        // Floating and expanded controls stay hidden for the whole animation; updateLayout in
        // onAnimationEnd restores the ones the final mode needs.
        floatingCloseButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        setControlsVisible(false);
        // The minimized player height is the mini video height plus padding, where the animation
        // starts or ends.
        int miniPlayerHeight = videoSize.height + padding;

        final int STEPS = 20;
        // Per-percent increments, because the animation works in percent of the way to full size.
        float fullHeightStep = fullPlayerHeight / 100.0f;

        int xOffset = halfWidth - playerSize.width / 2;
        float xStep = (halfWidth - (playerSize.width / 2.0f)) / 100.0f;

        float paddingStep = padding / 100.0f;

        // Animates an int from 0 to 20 over 700 ms; each frame maps it to a percent.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{0, STEPS});
        valueAnimator.setDuration(700);
        valueAnimator.addUpdateListener(animation -> {
            // When minimizing, the step counts backwards: step 5 gives (20 - 5) x 100 / 20 = 75%,
            // shrinking from full size.
            int step = (int) animation.getAnimatedValue();
            // progress towards the full-size layout, in percent
            float percent = (minimize ? STEPS - step : step) * 100.0f / STEPS;
            // Height moves linearly from miniPlayerHeight at 0% to fullPlayerHeight at 100%; with
            // 200 and 600, 50% gives 200 + (6 - 2) x 50 = 400.
            playerView.getLayoutParams().height =
                    (int) (miniPlayerHeight + (fullHeightStep - miniPlayerHeight / 100.0f) * percent);
            // X slides from 0 towards xOffset and takes xOffset exactly at 100%.
            playbackLayout.setX(percent >= 100.0f ? xOffset : xStep * percent);
            // The inset is the full padding when minimized and 0 at full size; with padding 16 at
            // 25%, it is (int) (0.16 x 75) = 12.
            int inset = (int) (paddingStep * (100.0f - percent));
            playerView.setPadding(inset, inset, inset, 0);
            playerView.requestLayout();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                final int halfWidth = PlaybackFragment.halfWidth;
                View playerView = getView();
                // Once the animation reaches full size, the panel gets the exact full-size
                // position, width and height instead of the last animated values.
                if (layoutMode == 0 && playerView != null) {
                    playbackLayout.setX(halfWidth -
                            (playerSize.width /
                                    2.0f));
                    playbackLayout.getLayoutParams().width = playerSize.width;
                    playerView.getLayoutParams().height = fullPlayerHeight;
                    playbackLayout.getLayoutParams().height = playerView.getHeight();
                    playbackLayout.requestLayout();
                }
                // Runs at the end of every animation, restoring controls and title for whichever
                // mode was reached.
                PlaybackFragment.this.updateLayout();
            }
        });
        valueAnimator.start();
    }

    @Override
    public void updateLayout() {
        // Does nothing when the fragment is not added, for example when an animation ends after
        // the fragment was removed.
        if (!isAdded()) {
            return;
        }

        // Mode 0 shows the expanded controls only for a current video whose controls are not
        // hidden; mode 1 shows only the floating close button; mode 2 hides both; other modes
        // leave visibility as it is.
        switch (layoutMode) {
            case 0: {
                Video video =
                        getCurrentVideo();
                boolean hasVideo = video != null && !hidesControls(video);
                setControlsVisible(hasVideo);
                floatingCloseButton.setVisibility(View.GONE);
                break;
            }
            case 1:
                setControlsVisible(false);
                floatingCloseButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                setControlsVisible(false);
                floatingCloseButton.setVisibility(View.GONE);
                break;
        }
        updateTitle();
        super.updateLayout();
    }

    public final void setControlsVisible(boolean visible) {
        // Includes closeButton, so showing the controls also shows the close button.
        int visibility = visible ? View.VISIBLE : View.GONE;
        titleView.setVisibility(visibility);
        videoInfoView.setVisibility(visibility);
        descriptionView.setVisibility(visibility);
        subtitleView.setVisibility(visibility);
        buttonsLayout.setVisibility(visibility);
        closeButton.setVisibility(visibility);
    }

    public final void setPlayerHeight(int height) {
        // Does nothing when the height is unchanged. Otherwise the width keeps the player's aspect
        // ratio: for a 1920 x 1080 player and height 540, the width is 1920 / 2 = 960.
        if (height == videoContainer.getLayoutParams().height) {
            return;
        }
        videoContainer.getLayoutParams().height = height;
        videoContainer.getLayoutParams().width =
                (int) (playerSize.width / ((float) playerSize.height / height));
    }


}
