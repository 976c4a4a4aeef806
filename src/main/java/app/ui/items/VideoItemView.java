/*
 * Video card with a title, description, progress bar, play icon and optional playlist, download,
 * favorite and share buttons. The constructor fixes which buttons may appear, using the image size
 * settings, and sets the progress style from the grid settings. It then finds each button and
 * enlarges its hit area. Each bind works out every button's visibility from its flag, the
 * multi-line, disabled and compact modes and the video's state. Visible buttons get listeners
 * created for the bound video.
 */
package app.ui.items;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.codes.ui.view.custom.RoundRectLayout;
import com.kidzbop.plus.R;

import app.catalog.MediaItem;
import app.catalog.Video;
import app.catalog.WatchStatus;
import app.progress.WatchProgress;
import app.support.PlayIcons;
import app.config.model.Preferences;
import app.support.config.ImageSizes;
import app.config.model.DrawableFactory;
import app.ui.download.DownloadStateHelper;
import app.util.ViewHelper;

/**
 * Row holder for a video item with playlist, download, favorite and share buttons and a progress bar.
 */
public class VideoItemView extends BaseItemView {
    public final ProgressBar progressBar;
    public final ImageView playButton;
    public final ImageView addToPlaylistButton;
    public final ImageView shareButton;
    public final CheckBox favoriteButton;
    public final CheckBox downloadButton;

    /** A flag indicating the add to play list button will be shown. */
    public final boolean showAddToPlaylist;
    /** A flag indicating the download button will be shown. */
    public final boolean showDownload;
    /** A flag indicating the favorite button will be shown. */
    public final boolean showFavorite;
    /** A flag indicating the share button will be shown. */
    public final boolean showShare;
    /**
     * Applied in the constructor, and kept when onSelectionChanged sets the bar's visibility again.
     */
    public final boolean hideProgress;
    /** The color of the progress bar that indicates video progress. */
    public final int progressColor;
    /**
     * This reads the same hideDetails setting as hideSubtitle; outside compact mode it hides the
     * progress bar.
     */
    public final boolean hideWhenWatched;
    /**
     * One helper per holder; bind hands it the current video and the download button whenever that
     * button is shown.
     */
    public final DownloadStateHelper downloadHelper = new DownloadStateHelper();

    public VideoItemView(ItemOptions options) {
        super(withType(options));

        showAddToPlaylist = imageSizes.map(ImageSizes::showAddToPlaylist).orElse(false);
        showDownload = imageSizes.map(ImageSizes::showDownload).orElse(false);
        showFavorite = imageSizes.map(ImageSizes::showFavorite).orElse(false);
        showShare = imageSizes.map(ImageSizes::showShare).orElse(false);

        hideProgress = gridSizes.map(Preferences::hideProgress).orElse(false);
        progressColor = gridSizes.map(Preferences::getProgressColor).orElse(0);
        hideWhenWatched = imageSizes.map(ImageSizes::hideDetails).orElse(false);

        // Both calls rely on the flags the base constructor has already set.
        initTitleView();
        initDescriptionView();

        addToPlaylistButton = itemView.findViewById(R.id.addToPlayListBtn);
        ViewHelper.enlargeHitArea(addToPlaylistButton);

        downloadButton = itemView.findViewById(R.id.downloadBtn);
        ViewHelper.enlargeHitArea(downloadButton);

        favoriteButton = itemView.findViewById(R.id.checkFaveBtn);
        ViewHelper.enlargeHitArea(favoriteButton);

        shareButton = itemView.findViewById(R.id.shareBtn);
        ViewHelper.enlargeHitArea(shareButton);

        progressBar = itemView.findViewById(R.id.progressBar);
        // The drawable is tinted with progressColor, which is 0 when there are no grid settings.
        progressBar.setProgressDrawable(DrawableFactory.createProgressDrawable(context, progressColor));

        // With integer division, a spacing of 16 gives a 4-pixel bar with an 8-pixel top margin.
        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, spacing / 4);
        pp.setMargins(0, spacing / 2, 0, 0);
        progressBar.setLayoutParams(pp);

        playButton = itemView.findViewById(R.id.play);
        playButton.setImageResource(R.drawable.button_play);

        if (hideProgress)
            progressBar.setVisibility(View.GONE);
    }

    // the view type has to be set before the base constructor runs
    private static ItemOptions withType(ItemOptions options) {
        options.type = ItemViewType.VIDEO;
        return options;
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        if (titleView != null) {
            TextView description = detailsDescriptionView;
        }
        if (multiLine && hideWhenWatched) {
            boolean compact = options.compact;
        }

        // Unless hideProgress is set, the bar shows in compact mode, or whenever hideWhenWatched is
        // off. The selected argument is not read.
        progressBar.setVisibility(!hideProgress && (options.compact || !hideWhenWatched) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(int position, MediaItem item) {
        super.bind(position, item);

        RoundRectLayout imageBox = itemView.findViewById(R.id.item_layout);
        setupLayout(imageBox);

        Video video = (Video) item;
        WatchProgress.refresh(video);

        // Each button's test groups as flag && ((!multiLine && !isDisabled) || compact) && video
        // state. Compact mode therefore brings buttons back even in multi-line or disabled mode.
        // For example, with multi-line on and compact off, all four buttons are hidden.
        final boolean showDownload = this.showDownload && (!multiLine && !isDisabled || options.compact)
                && video.isPlayableVideo();
        if (showDownload) {
            if (downloadButton != null) downloadButton.setVisibility(View.VISIBLE);
            downloadHelper.bind(itemView.getContext(), video, downloadButton);
        } else if (downloadButton != null) downloadButton.setVisibility(View.GONE);

        final boolean showFavorite = this.showFavorite && (!multiLine && !isDisabled || options.compact)
                && !"-1".equals(video.getResolvedId());
        if (showFavorite) {
            // The old listener is removed before setChecked, so restoring the saved state does not
            // fire FavoriteCheckListener and add or delete a favorite. The new listener is
            // attached afterwards.
            favoriteButton.setOnCheckedChangeListener(null);
            favoriteButton.setChecked(video.isFavorite());
            favoriteButton.setOnCheckedChangeListener(new FavoriteCheckListener(this, video));
            if (favoriteButton != null) favoriteButton.setVisibility(View.VISIBLE);
        } else if (favoriteButton != null) favoriteButton.setVisibility(View.GONE);

        final boolean showAdd = this.showAddToPlaylist && (!multiLine && !isDisabled || options.compact)
                && video.isPlayableVideo();
        if (showAdd) {
            if (addToPlaylistButton != null) addToPlaylistButton.setVisibility(View.VISIBLE);
            // The icon reflects whether the video is already in a playlist, which also decides
            // what PlaylistAddClickListener does on a tap.
            addToPlaylistButton.setImageResource(video.isAddedToPlaylist() ? R.drawable.button_unlist : R.drawable.button_list);
            addToPlaylistButton.setOnClickListener(new PlaylistAddClickListener(this, video));
        } else if (addToPlaylistButton != null) addToPlaylistButton.setVisibility(View.GONE);

        final boolean showShare = this.showShare && (!multiLine && !isDisabled || options.compact)
                && video.isPlayableVideo();
        if (showShare) {
            if (shareButton != null) shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(new ShareClickListener(this, video));
        } else if (shareButton != null) shareButton.setVisibility(View.GONE);

        // Unlike TimedItemView, progress comes from getLastWatched, cast to int. A watched video
        // shows a full bar, and a zero duration uses 100 as the max.
        boolean isWatched = video.observeWatched().map(WatchStatus::isWatched).orElse(false);
        int duration = (int) video.getDuration();
        int lastWatched = (int) video.getLastWatched();
        progressBar.setMax(duration == 0 ? 100 : duration);
        progressBar.setProgress(isWatched ? progressBar.getMax() : lastWatched);

        PlayIcons.bind(video, playButton, options.showTitle, false);
    }
}
