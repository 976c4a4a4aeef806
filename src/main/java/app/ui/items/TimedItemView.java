/*
 * Timed video card with a thin progress bar under the image. The constructor reads the progress
 * settings, colors and sizes the bar, and turns off the selected border on the root layout. bind
 * sizes the image box the same way BaseItemView.setupLayout does. It then fills the bar from the
 * stored playback position. Whether the bar is visible is decided in onSelectionChanged.
 */
package app.ui.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.codes.ui.view.custom.RoundRectLayout;
import com.kidzbop.plus.R;

import app.catalog.MediaItem;
import app.catalog.Video;
import app.catalog.WatchStatus;
import app.progress.WatchProgress;
import app.config.model.Preferences;
import app.support.config.ImageSizes;
import app.config.model.DrawableFactory;
import app.support.CardSizes;
import app.widget.Dimensions;
import app.util.ViewUtils;

import java.util.concurrent.TimeUnit;

public class TimedItemView extends TimedItemBase {
    public ProgressBar progressBar;

    public final boolean hideProgress;
    public final int progressColor;
    public final boolean hideWhenWatched;

    public TimedItemView(ItemOptions options) {
        super(options);

        hideProgress = gridSizes.map(Preferences::hideProgress).orElse(false);
        progressColor = gridSizes.map(Preferences::getProgressColor).orElse(0);
        // This reads the same hideDetails setting the base class uses for hideSubtitle.
        hideWhenWatched = imageSizes.map(ImageSizes::hideDetails).orElse(false);

        progressBar = itemView.findViewById(R.id.progressBar);
        progressBar.setProgressDrawable(DrawableFactory.createProgressDrawable(context, progressColor));

        // The bar's height is a quarter of spacing and its top margin is half of it; with integer
        // division, a spacing of 10 gives 2 and 5 pixels.
        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, spacing / 4);
        pp.setMargins(0, spacing / 2, 0, 0);
        progressBar.setLayoutParams(pp);

        if (hideProgress)
            progressBar.setVisibility(View.GONE);

        ((RoundRectLayout) itemView).setSupportSelectedBorder(false);
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        // Unlike VideoItemView, the bar needs the item view to be selected, and then also
        // hideProgress off and compact mode or hideWhenWatched off.
        progressBar.setVisibility(itemView.isSelected() && !hideProgress && (options.compact || !hideWhenWatched) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(int position, MediaItem item) {
        super.bind(position, item);

        RoundRectLayout imageBox = itemView.findViewById(R.id.item_layout);
        Dimensions parentBounds = CardSizes.measure(aspect, options.scale, false);
        int imageWidth = parentBounds.width;
        int imageHeight = parentBounds.height;
        imageBox.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
        imageBox.setAspectRatio((double) imageWidth / imageHeight);

        if (roundCorners) {
            imageBox.setCornerRadius(cornerRadius);
        }

        if (borderWidth > 0) {
            imageBox.setBorder(borderColor, borderWidth);
        }

        imageBox.setShadow(ViewUtils.withAlpha(shadowColor, shadowAlpha), shadowRadius);

        // bind expects a Video; any other item type makes this cast throw.
        Video video = (Video) item;
        WatchProgress.refresh(video);

        boolean isWatched = video.observeWatched().map(WatchStatus::isWatched).orElse(false);
        int duration = (int) video.getDuration();
        long positionMillis = WatchProgress.getPositionMillis(video);
        // The position is truncated to whole seconds; for example, 95,400 ms gives 95.
        int lastWatched = (int) TimeUnit.MILLISECONDS.toSeconds(positionMillis);
        // A zero duration gives the bar a max of 100. A watched video shows a full bar. Otherwise
        // the bar shows the position in seconds, so 30 s on a zero-duration video reads as 30 of
        // 100.
        progressBar.setMax(duration == 0 ? 100 : duration);
        progressBar.setProgress(isWatched ? progressBar.getMax() : lastWatched);
    }

    @Override
    public boolean usesFixedHeight() {
        return true;
    }

    @Override
    public boolean supportsInlineDetails() {
        return false;
    }
}
