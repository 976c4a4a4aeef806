/*
 * Shared base for card rows that show a title and a description next to an image box. The
 * constructor reads each display flag once from the optional grid and image size settings, so bind
 * and the init methods only read final fields. Subclasses call initTitleView and
 * initDescriptionView after the base constructor. bind then fills whichever of the two text views
 * is non-null, so a layout may leave either one out. setupLayout sizes and decorates the image box
 * from the card measurements and the inherited styling fields.
 */
package app.ui.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codes.app.App;
import com.codes.ui.view.custom.RoundRectLayout;
import com.kidzbop.plus.R;

import androidx.core.widget.TextViewCompat;

import app.catalog.CollectionItem;
import app.catalog.ContentType;
import app.catalog.MediaItem;
import app.catalog.Playlist;
import app.catalog.ShowItem;
import app.catalog.Video;
import app.config.model.Preferences;
import app.support.config.ImageSizes;
import app.core.settings.DisplaySettings;
import app.support.CardSizes;
import app.widget.Dimensions;
import app.util.ViewHelper;
import app.util.ViewUtils;

public abstract class BaseItemView extends ItemRowHolder {
    public TextView titleView;
    public TextView detailsDescriptionView;

    /**
     * Both fonts start from the display settings when the object is created; initTitleView and
     * initDescriptionView may later swap them for the alternate styles.
     */
    public DisplaySettings.TextStyle titleFont = App.instance.services.getDisplaySettings().getTitleStyle();
    public DisplaySettings.TextStyle descriptionFont = App.instance.services.getDisplaySettings().getTextStyle();

    public final boolean hideDescription;
    public final boolean useAltDescriptionFont;
    public final boolean multiLine;
    public final boolean isDisabled;
    public final boolean hideSubtitle;
    public final int titleColor;
    public final boolean showSeasonEpisode;
    public final boolean useCompactTitle;

    public BaseItemView(ItemOptions options) {
        super(options);

        // When the grid or image settings are absent, each boolean flag here falls back to false.
        hideDescription = gridSizes.map(Preferences::hideDescription).orElse(false);
        useAltDescriptionFont = gridSizes.map(Preferences::useAltFonts).orElse(false);
        multiLine = gridSizes.map(Preferences::isMultiLine).orElse(false);
        isDisabled = gridSizes.map(Preferences::isDisabled).orElse(false);
        hideSubtitle = imageSizes.map(ImageSizes::hideDetails).orElse(false);
        // The fallback is the default title style's color. It is read before initTitleView can
        // switch titleFont to the alternate style, so the alternate color never feeds this value.
        titleColor = gridSizes.map(Preferences::getTitleColor).orElse(titleFont.color);

        showSeasonEpisode = gridSizes.map(Preferences::showSeasonEpisode).orElse(false);
        useCompactTitle = gridSizes.map(Preferences::useCompactTitle).orElse(false);
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        if (titleView != null && detailsDescriptionView == null) {}
    }

    @Override
    public void bind(int position, MediaItem item) {
        super.bind(position, item);

        if (titleView != null) {
            String title = item.getName();
            if (title == null) title = "";
            // The prefix is added only when both numbers are present; for example, season 2,
            // episode 5 and the name "Intro" become "S2E5 - Intro".
            if (showSeasonEpisode && item instanceof Video) {
                Video video = (Video) item;
                if (video.getShowSeasonNum() != null && video.getShowEpisodeNum() != null)
                title = "S" + video.getShowSeasonNum() + "E" + video.getShowEpisodeNum() + " - " + title;
            }
            // The UHD string resource wraps the title after any season and episode prefix has been
            // added, so that prefix ends up inside the UHD text.
            if ((item instanceof Video || item instanceof ShowItem) && item.isUhd()) {
                title = itemView.getContext().getString(R.string.uhd_prefix, title);
            }
            titleView.setText(title);

            // In compact or selectable mode the title's text color is left as it is.
            if (!options.compact && !options.selectable) {
                titleView.setTextColor(titleColor);
            }
        }

        if (detailsDescriptionView != null) {
            String subtitle = "";
            // When isDisabled is set, the type subtitle is built only in compact mode; otherwise
            // it stays empty.
            if (!isDisabled || options.compact) {
                if (ContentType.VIDEO.matches(item)) {
                    Video video = (Video) item;
                    // The live label ends in a newline, so in the joined text the description
                    // starts on a new line.
                    if (video.isLive())
                        subtitle = "(LIVE)\n";
                    else
                        subtitle = "(" + ViewUtils.formatDuration((int) video.getDuration()) + ")";
                } else if (ContentType.SHOW.matches(item)) {
                    subtitle = ViewUtils.formatCount("", ((ShowItem) item).getItemCount(), App.instance.getApplicationContext().getString(R.string.episode), App.instance.getApplicationContext().getString(R.string.episodes));
                } else if (ContentType.COLLECTION.matches(item)) {
                    subtitle = ViewUtils.formatCount("", ((CollectionItem) item).getItemCount(), App.instance.getApplicationContext().getString(R.string.item), App.instance.getApplicationContext().getString(R.string.items));
                } else if (ContentType.PLAYLIST.matches(item)) {
                    subtitle = ViewUtils.formatCount("", ((Playlist) item).getItemCount(), App.instance.getApplicationContext().getString(R.string.item), App.instance.getApplicationContext().getString(R.string.items));
                }
            }
            // A null description is left out rather than rendered as "null".
            String desc = String.format("%s %s", subtitle, item.getDescription() == null ? "" : item.getDescription());
            // In multi-line mode only the trimmed subtitle is shown, and it is empty when
            // hideSubtitle is set outside compact mode. Otherwise the subtitle and the description
            // are shown joined by one space. With an empty subtitle and the description "Fun", the
            // text is " Fun".
            detailsDescriptionView.setText(multiLine ? (options.compact || !hideSubtitle ? subtitle.trim() : "") : desc);
            if (!options.compact && !options.selectable) {
                detailsDescriptionView.setTextColor(titleColor);
            }

            // hideDescription is fixed for each holder, so the view never needs to be made visible
            // again.
            if (hideDescription) {
                detailsDescriptionView.setVisibility(View.GONE);
            }
        }
    }

    public void setupLayout(RoundRectLayout imageBox) {
        Dimensions parentBounds = CardSizes.measure(aspect, options.scale, false);
        final int imageWidth = parentBounds.width;
        final int imageHeight = parentBounds.height;
        imageBox.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
        // The cast to double keeps the fraction; for example, 320 by 180 gives about 1.78, not 1.
        imageBox.setAspectRatio((double) imageWidth / imageHeight);

        if (roundCorners) {
            imageBox.setCornerRadius(cornerRadius);
        }

        if (borderWidth > 0) {
            imageBox.setBorder(borderColor, borderWidth);
        }

        imageBox.setShadow(ViewUtils.withAlpha(shadowColor, shadowAlpha), shadowRadius);
    }

    /**
     * Must run after the base constructor, because it reads the final flags, textScale and
     * spacing. It expects the layout to contain detailsDescription.
     */
    public void initDescriptionView() {
        if (useAltDescriptionFont)
            descriptionFont = App.instance.services.getDisplaySettings().getAltTextStyle();
        detailsDescriptionView = itemView.findViewById(R.id.detailsDescription);
        ViewUtils.applyTextStyle(detailsDescriptionView, descriptionFont, descriptionFont.size * textScale);
        if (multiLine) {
            detailsDescriptionView.setLines(3);
        }
        detailsDescriptionView.setPadding(spacing, 0, 0, 0);
    }

    public void initTitleView() {
        // The alternate title style is also chosen by useAltDescriptionFont.
        if (useAltDescriptionFont)
            titleFont = App.instance.services.getDisplaySettings().getAltTitleStyle();
        titleView = itemView.findViewById(R.id.detailsTitle);
        // Autosizing takes its upper bound from the default title style even when the alternate
        // style was chosen, with a minimum of 6, a step of 2 and unit value 1, which is
        // TypedValue's dip unit.
        if (!useCompactTitle) {
            DisplaySettings.TextStyle font = App.instance.services.getDisplaySettings().getTitleStyle();
            // sizes the title text automatically, up to the title font's size
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleView, 6, font.size, 2, 1);
        }
        ViewUtils.applyTextStyle(titleView, titleFont, titleFont.size * textScale);
        ViewHelper.setStartPadding(titleView, spacing);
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
