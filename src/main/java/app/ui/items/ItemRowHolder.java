/*
 * Builds and binds catalog cards in a RecyclerView. The constructor inflates the row, swaps the
 * options' layout into a ViewStub, and caches grid preferences, theme colors and view references
 * in final fields. bind() fills the title overlay and the inline details, then decides whether the
 * card needs a new layout. It then loads the image through applyTitle and wires clicks to the
 * listener. applyCardLayout() and applyLayoutParams() size the card from the current aspect
 * through CardSizes, and a grid section splits the screen width by column count. The mutable
 * fields hasBorder, aspect and bound carry state from one bind to the next, so a recycled holder
 * must be bound again for each item.
 */
package app.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.codes.app.App;
import com.codes.ui.view.custom.RoundRectLayout;
import com.kidzbop.plus.R;

import androidx.core.widget.TextViewCompat;

import app.core.ui.adapter.AdapterFactory;
import app.util.ImageLoader;
import app.core.settings.DisplaySettings;
import app.widget.Dimensions;
import app.util.ViewHelper;
import app.util.ViewUtils;
import app.catalog.MediaItem;
import app.catalog.ContentType;
import app.catalog.InlineAction;
import app.catalog.InlineDetails;
import app.catalog.Video;
import app.config.ConfigStore;
import app.support.CardSizes;
import app.support.config.ImageSizes;
import app.config.model.Preferences;
import app.config.model.Section;
import app.config.model.ThumbnailFormats;
import app.config.thumbnail.ThumbnailFormat;

import java8.util.Optional;

/**
 * Base holder for catalog rows. The constructor reads layout preferences once, and bind()
 * reapplies the card layout only when the aspect or the inline-details state calls for it, or
 * after the card collapsed for want of a picture.
 */
public abstract class ItemRowHolder extends RecyclerView.ViewHolder {
    /**
     * Physical screen width in pixels, read once when the class loads. applyImageSize uses it as
     * the image width.
     */
    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * Factor applied to the theme text size for the heading and details views. It is static and
     * mutable, and only the constructor reads it, so a change affects only holders built
     * afterwards.
     */
    public static float ratio = 0.7f;
    /**
     * Receives item clicks through dispatchClick. While it is null, clicks are dropped.
     */
    public AdapterFactory.ItemListener listener;
    /**
     * Set when applyCardLayout laid the card out for an item with children, with a padded and
     * borderless inner layout. bind uses it to undo or skip that layout.
     */
    public boolean hasBorder;
    public final ItemRowHolder.ItemOptions options;
    /**
     * Item from the last bind. hasChildren(item) in the layout methods decides between the plain
     * and the padded layout.
     */
    public MediaItem item;
    public Optional<Preferences> gridSizes;
    public Optional<ImageSizes> imageSizes;
    public ImageLoader imageLoader;
    public DisplaySettings themeStyle;
    /**
     * Aspect used by the last layout. It starts as the format for a null string. bind replaces it
     * from the section or the item, and applyCardLayout replaces it with widescreen in
     * single-column mode.
     */
    public ThumbnailFormat aspect;
    public final int imageMargin;
    public final int titleMargin;
    public final int detailsMargin;
    public final int overlayHeight;
    public final int padding;
    public final int contrastColor;
    public final int bottomPadding;
    public final int matchingColor;
    public final int strokeWidth;
    /**
     * False until applyCardLayout runs. applyTitle clears it when no image can be loaded, which
     * forces a layout on the next bind.
     */
    public boolean bound;
    public final boolean useWidescreen;
    public final boolean showSelection;
    public final boolean showDetails;
    public final boolean showInline;
    public final boolean showTitle;
    public final boolean hasBorderSize;
    public final int borderWidth;
    public final int borderHeight;
    public final boolean roundCorners;
    public final int cornerRadius;
    public final float imageRatio;
    public final int textColor;
    public final int overlayColor;
    public final int overlayTextColor;
    public final float fontScale;
    public final int backgroundColor;
    public final Context context;
    public final int spacing, borderColor, shadowColor, shadowRadius;
    public final float textScale, shadowAlpha;
    public ViewGroup itemLayout;
    public View dividerView;
    public TextView headingView;
    public TextView detailsView;
    public TextView actionView;
    public ImageView imageView;
    public TextView titleOverlayView;
    public ImageView infoView;

    public ItemRowHolder(ItemRowHolder.ItemOptions options) {
        super(LayoutInflater.from(options.container.getContext()).inflate(R.layout.item_row_inline, options.container, false));
        this.gridSizes = ConfigStore.gridSizes();
        this.imageSizes = ConfigStore.imageSizes();
        this.imageLoader = App.instance.services.getImageLoader();
        this.themeStyle = App.instance.services.getDisplaySettings();
        this.item = null;
        this.hasBorder = false;
        this.aspect = ThumbnailFormats.fromString(null);
        this.bound = false;
        this.options = options;
        ViewStub viewStub = (ViewStub) this.itemView.findViewById(R.id.view_stub_image);
        viewStub.setLayoutResource(options.layoutRes);
        viewStub.inflate();
        this.useWidescreen = this.gridSizes.map(Preferences::isWidescreen).orElse(false);
        this.roundCorners = this.gridSizes.map(Preferences::isRoundCorners).orElse(false);
        this.cornerRadius = this.gridSizes.map(Preferences::getCornerRadius).map(new CornerRadiusScaler(options.scale)).orElse(0);
        this.hasBorderSize = this.gridSizes.map(Preferences::hasBorderSize).orElse(false);
        this.borderWidth = this.gridSizes.map(Preferences::getBorderWidth).orElse(0);
        this.borderHeight = this.gridSizes.map(Preferences::getBorderHeight).orElse(0);
        this.imageMargin = this.gridSizes.map(Preferences::getImageMargin).orElse(0);
        this.titleMargin = this.gridSizes.map(Preferences::getTitleMargin).orElse(0);
        this.imageRatio = this.gridSizes.map(Preferences::getImageRatio).orElse(0.0f);
        this.backgroundColor = this.gridSizes.map(Preferences::getBackgroundColor).orElse(0);
        // With no preferences this falls back to the theme text color. The value later serves as
        // the inline action's text color.
        this.overlayHeight = this.gridSizes.map(Preferences::getOverlayHeight).orElse(this.themeStyle.getTextStyle().color);
        this.detailsMargin = this.gridSizes.map(Preferences::getDetailsMargin).orElse(0);
        this.padding = this.gridSizes.map(Preferences::getPadding).orElse(0);
        this.strokeWidth = this.gridSizes.map(Preferences::getStrokeWidth).orElse(0);
        this.fontScale = this.gridSizes.map(Preferences::getFontScale).orElse(0.0f);
        this.showSelection = this.gridSizes.map(Preferences::isShowSelection).orElse(false);
        this.showDetails = this.gridSizes.map(Preferences::isShowDetails).orElse(false);
        this.showInline = this.gridSizes.map(Preferences::isShowInline).orElse(false);
        this.overlayColor = this.gridSizes.map(Preferences::getOverlayColor).orElse(0);
        this.textColor = this.themeStyle.getTextStyle().color;
        this.overlayTextColor = this.gridSizes.map(Preferences::getOverlayTextColor).orElse(0);
        this.showTitle = this.gridSizes.map(Preferences::isShowTitle).orElse(false);
        this.context = this.itemView.getContext();
        // With no preferences the spacing defaults to 8 dp in pixels. applyLayoutParams reads the
        // spacing on its own, with a default of 0.
        this.spacing = this.gridSizes.map(Preferences::getSpacing).orElse(ViewUtils.dpToPx(8));
        // A scale of 0 or below falls back to 1. For example, 0 gives 1, and 1.2 stays 1.2.
        this.textScale = this.fontScale > 0 ? this.fontScale : 1f;
        this.borderColor = this.gridSizes.map(Preferences::getBorderColor).orElse(0);
        this.shadowColor = this.gridSizes.map(Preferences::getShadowColor).orElse(0);
        this.shadowAlpha = this.gridSizes.map(Preferences::getShadowAlpha).orElse(0f);
        this.shadowRadius = this.gridSizes.map(Preferences::getShadowRadius).orElse(0);
        // Both follow the default font color: contrastColor is white
        // over a dark default font color; matchingColor is always the opposite.
        this.contrastColor = ViewUtils.isDarkColor(this.textColor) ? Color.WHITE : Color.BLACK;
        this.matchingColor = !ViewUtils.isDarkColor(this.textColor) ? Color.WHITE : Color.BLACK;
        this.bottomPadding = (int) (((float) this.detailsMargin) * 0.5f);
        this.itemLayout = (ViewGroup) this.itemView.findViewById(R.id.item_layout);
        this.imageView = (ImageView) this.itemView.findViewById(com.connectsdk.R.id.image);
        this.infoView = (ImageView) this.itemView.findViewById(com.connectsdk.R.id.info);
        this.dividerView = this.itemView.findViewById(R.id.view_epg_cell_divider);
        // A null scale, or one outside (0, 1], is treated as 1. For example, 1.5 becomes 1, and
        // 0.5 is kept.
        Float scale = options.scale == null || options.scale <= 0.0f || options.scale > 1.0f ? Float.valueOf(1.0f) : options.scale;
        float pointSize = ViewHelper.isTablet() ? 30.0f : 25.0f;
        // Icon side before conversion: on a phone with scale 0.5 it is 0.5 × 25 = 12.5 dp.
        int iconSize = ViewUtils.dpToPx(scale * pointSize);
        int iconPadding = ViewUtils.dpToPx(20.0f);
        // The info view's box adds 20 dp to the icon size on both axes. The padding puts that
        // extra space on the left and at the bottom, so the icon sits at the top right.
        this.infoView.getLayoutParams().width = iconSize + iconPadding;
        this.infoView.getLayoutParams().height = iconSize + iconPadding;
        this.infoView.setPadding(iconPadding, 0, 0, iconPadding);
        ViewHelper.applyClickEffect(this.infoView);
        this.infoView.setVisibility(this.showDetails ? View.VISIBLE : View.GONE);
        // supportsInlineDetails() is called from the constructor, so an override runs before the
        // subclass's own fields are initialized. The heading, details and action views are looked
        // up only when it returns true, and bind checks them for null.
        if (supportsInlineDetails()) {
            this.headingView = (TextView) itemView.findViewById(R.id.headingView);
            this.detailsView = (TextView) itemView.findViewById(R.id.detailsView);
            this.actionView = (TextView) itemView.findViewById(R.id.inlineActionView);
            // Inline margins are three quarters of the details margin, truncated, and the
            // heading's second margin argument is doubled. For example, a details margin of 16
            // gives 12, and 24 for that argument.
            int margin = (int) (((float) this.detailsMargin) * 0.75f);
            ViewHelper.setMargins(this.headingView, margin, margin * 2, margin, 0);
            ViewHelper.setMargins(this.detailsView, margin);
            this.actionView.setPadding(0, 0, margin + ViewUtils.dpToPx(10.0f), margin);
            // The heading and details use the theme text size times ratio, and the action uses 0.9
            // times it. For example, size 20 gives 14 and 18.
            ViewUtils.applyTextStyle(this.headingView, this.themeStyle.getTextStyle(), this.themeStyle.getTextStyle().size * ratio);
            ViewUtils.applyTextStyle(this.detailsView, this.themeStyle.getTextStyle(), this.themeStyle.getTextStyle().size * ratio);
            ViewUtils.applyTextStyle(this.actionView, this.themeStyle.getTextStyle(), this.themeStyle.getTextStyle().size * 0.9f);
            this.actionView.setTextColor(this.overlayHeight);
            this.itemView.setBackgroundColor(this.overlayTextColor);
        }
        this.titleOverlayView = (TextView) this.itemView.findViewById(R.id.titleOverlay);
        if (this.titleOverlayView != null) {
            // Unlike the icon scale, this one is not clamped: null gives 1, and any other value is
            // used as it is.
            Float overlayScale = options.scale == null ? 1.0f : options.scale;
            ViewGroup.LayoutParams layoutParams = this.titleOverlayView.getLayoutParams();
            DisplaySettings.TextStyle overlayFont = this.themeStyle.getStyle(DisplaySettings.Kind.OVERLAY);
            // Overlay height is the overlay font size in pixels plus the details margin, times the
            // scale, then truncated.
            layoutParams.height = (int) (((float) (ViewUtils.dpToPx(overlayFont.size) + this.detailsMargin)) * overlayScale);
            this.titleOverlayView.setBackgroundColor(this.overlayColor);
            this.titleOverlayView.setPadding(0, 0, 0, 0);
            TextView overlayView = this.titleOverlayView;
            DisplaySettings.TextStyle font = this.themeStyle.getStyle(DisplaySettings.Kind.OVERLAY);
            if (overlayView != null && font != null) {
                overlayView.setTypeface(font.typeface);
                overlayView.setTextColor(font.color);
                // Autosize keeps its minimum below its maximum. A maxSize of 20 runs from 8 to 20,
                // and a maxSize of 6 runs from 5 to 6. Steps are 2, and unit 1 is dp.
                int maxSize = (int) (font.size * overlayScale);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(overlayView, maxSize <= 8 ? maxSize - 1 : 8, maxSize, 2, 1);
            }
        }
        ViewHelper.applyClickEffect(this.itemView);
    }

    /**
     * The static helpers read resources from the application singleton, so they work without a
     * view.
     */
    public static String getString(int resId) {
        return App.instance.getApplicationContext().getString(resId);
    }

    /**
     * Whether an item has children depends only on whether it carries inline details. A null item
     * gives false.
     */
    public static boolean hasChildren(MediaItem contentItem) {
        if (contentItem != null) {
            if (Optional.ofNullable(null).isPresent()) {
                return true;
            }
            if (contentItem.getInlineDetails().isPresent()) {
                return true;
            }
        }
        return false;
    }

    public static String getQuantityString(int id, int number) {
        return App.instance.services.context.getResources().getQuantityString(id, number);
    }

    /**
     * True only when the aspect has at most one column and a chain ends in true. The chain runs
     * from the options' container through its layout manager, filtered and mapped by the shared
     * helper functions. Any empty step gives false.
     */
    public boolean isSingleColumn() {
        return this.aspect.getColumns() <= 1 && Optional.ofNullable(this.options).map(OptionsContainerFunction.INSTANCE).map(RecyclerViewCast.INSTANCE).map(RecyclerView::getLayoutManager).map(GridLayoutManagerCast.INSTANCE).filter(GridLayoutManagerFilter.INSTANCE).map(SingleSpanFunction.INSTANCE).orElse(false);
    }

    public boolean supportsInlineDetails() {
        return true;
    }


    public void dispatchClick(View view, MediaItem contentItem) {
        if (listener != null) {
            this.listener.onItemClick(view, contentItem);
        }
    }

    /**
     * The height comes from the item's cached thumbnail aspect ratio through AspectHeightFunction,
     * and it must pass ImageHeightFilter for this holder. If any step is empty, the image keeps
     * its size. Otherwise its width becomes the full screen width.
     */
    public void applyImageSize(MediaItem contentItem) {
        if (this.imageView != null) {
            Object height = Optional.ofNullable(contentItem).map(MediaItem::getThumbnailFormatCache).map(ThumbnailFormat::getAspectRatio).map(AspectHeightFunction.INSTANCE).filter(new ImageHeightFilter(this)).orElse(null);
            if (height != null) {
                this.imageView.getLayoutParams().height = (Integer) height;
                this.imageView.getLayoutParams().width = screenWidth;
            }
        }
    }

    /**
     * A null item only clears item and returns, leaving every view as it was.
     */
    public void bind(int position, MediaItem contentItem) {
        boolean needsLayout;
        this.item = contentItem;
        if (contentItem != null) {
            if (this.titleOverlayView != null) {
                String title = (String) Optional.ofNullable(null).orElse(contentItem.getOverlayTitle());
                // With no overlay title, a wide section can fall back to the item title. That
                // happens for playlists when details are shown, or for episode videos when inline
                // display is on.
                if (TextUtils.isEmpty(title)) {
                    boolean wideSection = this.options.section != null && this.options.section.isWide();
                    if (wideSection) {
                        if (this.showDetails && ContentType.PLAYLIST.matches(contentItem)) {
                            title = contentItem.getTitle();
                        }
                        if (this.showInline && ContentType.VIDEO.matches(contentItem)) {
                            Video video = (Video) contentItem;
                            if (video.hasType("episode")) {
                                title = contentItem.getTitle();
                            }
                        }
                    }
                }
                // An empty title hides the overlay, so a recycled holder never shows text from the
                // last item.
                if (TextUtils.isEmpty(title)) {
                    this.titleOverlayView.setVisibility(View.GONE);
                } else {
                    this.titleOverlayView.setText(ViewUtils.formatLabel(title));
                    this.titleOverlayView.setVisibility(View.VISIBLE);
                }
            }
            // needsLayout starts true only for items with children whose border layout has not
            // been applied yet, and for items without children after such a layout. The aspect
            // checks below can still force it.
            if (!hasChildren(contentItem)) {
                needsLayout = this.hasBorder;
                // A holder last laid out for an item with children drops that item's padding,
                // borders and details.
                if (this.hasBorder) {
                    this.hasBorder = false;
                    ViewHelper.setPadding(this.itemLayout, 0);
                    if (this.itemLayout instanceof RoundRectLayout) {
                        ((RoundRectLayout) this.itemLayout).setSupportSelectedBorder(true);
                        ((RoundRectLayout) this.itemLayout).setSupportBorder(true);
                    }
                    ((RoundRectLayout) this.itemView).setSupportSelectedBorder(!usesFixedHeight());
                    ((RoundRectLayout) this.itemView).setSupportBorder(!usesFixedHeight());
                }
                // The divider and inline text are hidden for every item without children, whether
                // or not the layout changes.
                this.dividerView.setVisibility(View.GONE);
                // headingView and detailsView stay null when supportsInlineDetails() returned
                // false at construction. actionView is used together with them.
                if (!(this.headingView == null || this.detailsView == null)) {
                    this.headingView.setVisibility(View.GONE);
                    this.detailsView.setVisibility(View.GONE);
                    this.actionView.setVisibility(View.GONE);
                }
            } else {
                // The divider shows only when inline details are supported and titles are on.
                this.dividerView.setVisibility(supportsInlineDetails() && this.showTitle ? View.VISIBLE : View.GONE);
                if (!(this.headingView == null || this.detailsView == null)) {
                    Optional<InlineDetails> details = Optional.ofNullable(null).isPresent() ? Optional.ofNullable(null) : contentItem.getInlineDetails();
                    // Each text view shows only when its formatted text is non-empty, which hides
                    // stale text from a previous item.
                    String heading = details.map(InlineDetails::getHeading).map(ViewUtils::formatLabel).orElse(null);
                    if (!TextUtils.isEmpty(heading)) {
                        this.headingView.setText(heading);
                        this.headingView.setVisibility(View.VISIBLE);
                    } else {
                        this.headingView.setVisibility(View.GONE);
                    }
                    String detailsText = details.map(InlineDetails::getDetails).map(ViewUtils::formatLabel).orElse(null);
                    if (!TextUtils.isEmpty(detailsText)) {
                        this.detailsView.setText(detailsText);
                        this.detailsView.setVisibility(View.VISIBLE);
                    } else {
                        this.detailsView.setVisibility(View.GONE);
                    }
                    // Each bind attaches a new ActionClickListener, which replaces the one for the
                    // previous item.
                    InlineAction action = details.map(InlineDetails::getAction).orElse(null);
                    if (action != null) {
                        this.actionView.setVisibility(View.VISIBLE);
                        this.actionView.setText(ViewUtils.formatLabel(action.getLabel()));
                        this.actionView.setOnClickListener(new ActionClickListener(action));
                        ViewHelper.applyClickEffect(this.actionView);
                    } else {
                        this.actionView.setVisibility(View.GONE);
                    }
                }
                needsLayout = !this.hasBorder;
            }
            // A section whose aspect differs from the last one replaces it and forces a layout.
            // With no section, the aspect is left alone here.
            if (!(this.options.section == null || this.options.section.getAspectRatio().equals(this.aspect))) {
                this.aspect = this.options.section.getAspectRatio();
                needsLayout = true;
            }
            boolean wide = this.options.section != null && this.options.section.isWide();
            // Wide sections and compact options force the widescreen format. Otherwise the item's
            // cached format is used, and it can override the section aspect set just above. For
            // example, a square item in a plain section ends up with the item's format.
            ThumbnailFormat aspectRatio = (wide || this.options.compact) ? ThumbnailFormats.fromString("widescreen") : contentItem.getThumbnailFormatCache();
            if (!aspectRatio.equals(this.aspect)) {
                this.aspect = aspectRatio;
                needsLayout = true;
            }
            // Hero and banner sections get a resized image when the options ask for round corners.
            // If the preferences also want round corners, the inner layout takes the radius, drops
            // its borders and is padded by half the details margin.
            if (this.options.roundCorners && ((this.options.section != null && this.options.section.isHero()) || (this.options.section != null && this.options.section.isBanner()))) {
                applyImageSize(contentItem);
                if (this.itemLayout != null && (this.itemLayout instanceof RoundRectLayout) && this.roundCorners) {
                    ((RoundRectLayout) this.itemLayout).setCornerRadius(this.cornerRadius);
                    ((RoundRectLayout) this.itemLayout).setSupportSelectedBorder(false);
                    ((RoundRectLayout) this.itemLayout).setSupportBorder(false);
                    ViewHelper.setPadding(this.itemLayout, this.detailsMargin / 2);
                }
            }
            // A layout runs when a check above asked for one, or when the holder was never laid
            // out or lost its layout in applyTitle.
            if (needsLayout || !this.bound) {
                applyCardLayout();
            }
            applyTitle(contentItem, wide);
            // New listeners on the card and the info icon capture this item, so a recycled holder
            // never reports the previous one.
            this.itemView.setOnClickListener(new ItemClickListener(this, contentItem));
            this.infoView.setOnClickListener(new ItemClickListener(this, contentItem));
            return;
        }

    }

    /**
     * Loads the item's image. It prefers the wide URL when one exists and the section is wide, or
     * when compact options meet the widescreen preference.
     */
    public void applyTitle(MediaItem contentItem, boolean wide) {
        String imageUrl = contentItem.getImageUrl();
        if (((this.options.compact && this.useWidescreen) || wide) && contentItem.getWideImageUrl() != null) {
            imageUrl = contentItem.getWideImageUrl();
        }
        if (this.imageView != null && !TextUtils.isEmpty(imageUrl)) {
            this.imageView.setAdjustViewBounds(!TextUtils.isEmpty(imageUrl));
            this.imageLoader.load(imageUrl, this.imageView);
        } else {
            // With no image view or an empty URL, the item layout collapses to zero width, and
            // the next bind lays the card out again.
            this.itemLayout.getLayoutParams().width = 0;
            this.bound = false;
        }
    }

    /**
     * Sizes the given params from CardSizes for the current aspect, scale and children. A grid
     * section instead splits the screen width by the aspect's columns.
     */
    public final void applyLayoutParams(ViewGroup.LayoutParams layoutParams) {
        Dimensions size = CardSizes.measure(this.aspect, this.options.scale, hasChildren(this.item));
        if ("grid".equals(this.options.section == null ? null : this.options.section.getLayout())) {
            ThumbnailFormat aspectRatio = this.aspect;
            int spacing = this.gridSizes.map(Preferences::getSpacing).orElse(0);
            // Example: a 1080 px screen with 3 columns and spacing 12 gives 1080 / 3 − 6 = 354 px.
            int width = (int) ((((float) Resources.getSystem().getDisplayMetrics().widthPixels) / ((float) aspectRatio.getColumns())) - (((float) spacing) / 2.0f));
            layoutParams.width = width;
            // The height keeps the measured proportion. For example, a measured 160 × 90 and a
            // width of 354 give 354 / 160 × 90 ≈ 199.
            layoutParams.height = (int) ((((float) width) / ((float) size.width)) * ((float) size.height));
            return;
        }
        layoutParams.width = size.width;
        // When usesFixedHeight() is true, the width is kept, but the content decides the height.
        if (usesFixedHeight()) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = size.height;
        }
    }

    /**
     * bound is set first, so single-column mode also counts as laid out. In that mode the aspect
     * only switches to widescreen, and nothing is sized.
     */
    public void applyCardLayout() {
        this.bound = true;
        if (isSingleColumn()) {
            this.aspect = ThumbnailFormats.fromString("widescreen");
        } else {
            Dimensions size = CardSizes.measure(this.aspect, this.options.scale, hasChildren(this.item));
            RoundRectLayout roundRectLayout = (RoundRectLayout) this.itemView;
            applyLayoutParams(roundRectLayout.getLayoutParams());
            if (!usesFixedHeight()) {
                // The card keeps the measured proportion. For example, 160 × 90 gives a ratio of
                // about 1.78.
                roundRectLayout.setAspectRatio(((double) size.width) / ((double) size.height));
            } else {
                // The grid's height fits only the picture; the details under it need WRAP_CONTENT.
                roundRectLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                roundRectLayout.setSupportSelectedBorder(false);
                roundRectLayout.setSupportBorder(false);
            }
            // Without children, the inner layout gets the same size as the card.
            if (!hasChildren(this.item)) {
                applyLayoutParams(this.itemLayout.getLayoutParams());
            } else {
                // With children, the inner layout is padded and shrunk to fit the card height
                // minus padding on both sides, keeping its own proportion. Borders come off both
                // layouts, and hasBorder records this so that bind can undo it.
                this.hasBorder = true;
                ViewHelper.setPadding(this.itemLayout, this.bottomPadding);
                float width = (float) this.itemLayout.getLayoutParams().width;
                float height = (float) this.itemLayout.getLayoutParams().height;
                // Example: a card height of 300 and a bottomPadding of 8 give 284. An inner layout
                // of 200 × 150 then becomes 378 × 284, since 284 / 150 × 200 is truncated.
                float newHeight = (float) (roundRectLayout.getLayoutParams().height - (this.bottomPadding * 2));
                this.itemLayout.getLayoutParams().height = (int) newHeight;
                this.itemLayout.getLayoutParams().width = (int) ((newHeight / height) * width);
                if (this.itemLayout instanceof RoundRectLayout) {
                    if (this.roundCorners) {
                        ((RoundRectLayout) this.itemLayout).setCornerRadius(this.cornerRadius);
                    }
                    ((RoundRectLayout) this.itemLayout).setSupportSelectedBorder(false);
                    ((RoundRectLayout) this.itemLayout).setSupportBorder(false);
                }
                roundRectLayout.setSupportSelectedBorder(false);
                roundRectLayout.setSupportBorder(false);
            }
            if (this.hasBorderSize) {
                roundRectLayout.setBorderSize(this.borderWidth, this.borderHeight);
            }
            if (this.roundCorners) {
                roundRectLayout.setCornerRadius(this.cornerRadius);
            }
            int imagePadding = 0;
            // When selection is not shown, the card draws a border built from preference values.
            // The image is then inset on every side by the image margin in pixels plus the details
            // margin. Otherwise the image has no padding.
            if (!this.showSelection) {
                imagePadding = ViewUtils.dpToPx(this.imageMargin) + this.detailsMargin;
                roundRectLayout.setBorder(ViewUtils.withAlpha(this.titleMargin, this.imageRatio), this.imageMargin);
            }
            if (this.imageView != null) {
                this.imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
            }
        }
    }

    /**
     * Returning true makes the card height wrap its content and turns the card's borders off in
     * applyCardLayout and bind.
     */
    public boolean usesFixedHeight() {
        return false;
    }

    /**
     * Does nothing here; subclasses can override it.
     */
    public void onSelectionChanged(boolean selected) {
    }

    /**
     * Configuration handed to the constructor. container and layoutRes must be set beforehand,
     * because the constructor inflates with them and reads scale.
     */
    public static class ItemOptions {
        public ItemRowHolder.ItemViewType type;
        public Section section;
        public Float scale;
        public boolean selectable;
        public ViewGroup container;
        public int layoutRes;
        public boolean compact;
        public boolean showTitle;
        public boolean roundCorners;
    }

    /**
     * Kinds of item view. Subclasses store theirs in ItemOptions.type before the base constructor
     * runs.
     */
    public enum ItemViewType {
        BOOK,
        VIDEO,
        SIMPLE,
        CHARACTER,
        GAME,
        NEWS,
        FOOTER,
        POST,
        POST_SQUARE,
        CATEGORY,
        IMAGE,
        MARKUP,
        USER,
        USER_STATS,
        USER_HEADER,
        NOTIFICATION,
        COMMENT,
        HASHTAG,
        POLL_CHOICE,
        SHOWCASE,
        SHOWCASE_VIDEO
    }
}
