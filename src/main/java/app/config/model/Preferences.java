/*
 * Carries card appearance options as boxed Boolean, Integer and Float fields, each read through a
 * getter that returns the stored value unchanged. Nothing here applies defaults or checks ranges,
 * so every getter can return null and a caller must test for it before unboxing, or a
 * NullPointerException follows.
 */
package app.config.model;

import java.io.Serializable;

/** How cards of rows look (the settings' "gridSizes"); absent values stay null, and the cards use their defaults. */
public class Preferences implements Serializable {
    /**
     * On/off options for card shape and for which parts of a card are shown.
     */
    private Boolean widescreen, roundCorners, borderSize, showSelection, showDetails, showInline, showTitle;
    private Boolean hideDescription, useAltFonts, multiLine, disabled, showSeasonEpisode, compactTitle, hideProgress;
    /**
     * Sizes, margins and colours kept as plain integers; this class fixes neither their units nor
     * how a colour is encoded.
     */
    private Integer cornerRadius, borderWidth, borderHeight, imageMargin, titleMargin, backgroundColor, overlayHeight;
    private Integer detailsMargin, padding, strokeWidth, overlayColor, overlayTextColor, spacing, titleColor, progressColor;
    private Integer borderColor, shadowColor, shadowRadius;
    /**
     * Fractional settings such as the picture ratio, font scale and shadow alpha; no range is
     * enforced here.
     */
    private Float imageRatio, fontScale, shadowAlpha;

    public Boolean isWidescreen() {
        return widescreen;
    }

    public Boolean isRoundCorners() {
        return roundCorners;
    }

    /**
     * Returns the borderSize flag itself, a Boolean and not a measurement, or null when the
     * setting is absent.
     */
    public Boolean hasBorderSize() {
        return borderSize;
    }

    public Boolean isShowSelection() {
        return showSelection;
    }

    public Boolean isShowDetails() {
        return showDetails;
    }

    public Boolean isShowInline() {
        return showInline;
    }

    public Boolean isShowTitle() {
        return showTitle;
    }

    /**
     * Despite its action-like name, only reports the stored flag and changes nothing.
     */
    public Boolean hideDescription() {
        return hideDescription;
    }

    public Boolean useAltFonts() {
        return useAltFonts;
    }

    public Boolean isMultiLine() {
        return multiLine;
    }

    public Boolean isDisabled() {
        return disabled;
    }

    public Boolean showSeasonEpisode() {
        return showSeasonEpisode;
    }

    public Boolean useCompactTitle() {
        return compactTitle;
    }

    public Boolean hideProgress() {
        return hideProgress;
    }

    public Integer getCornerRadius() {
        return cornerRadius;
    }

    public Integer getBorderWidth() {
        return borderWidth;
    }

    public Integer getBorderHeight() {
        return borderHeight;
    }

    public Integer getImageMargin() {
        return imageMargin;
    }

    public Integer getTitleMargin() {
        return titleMargin;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getOverlayHeight() {
        return overlayHeight;
    }

    public Integer getDetailsMargin() {
        return detailsMargin;
    }

    public Integer getPadding() {
        return padding;
    }

    public Integer getStrokeWidth() {
        return strokeWidth;
    }

    public Integer getOverlayColor() {
        return overlayColor;
    }

    public Integer getOverlayTextColor() {
        return overlayTextColor;
    }

    public Integer getSpacing() {
        return spacing;
    }

    public Integer getTitleColor() {
        return titleColor;
    }

    public Integer getProgressColor() {
        return progressColor;
    }

    public Integer getBorderColor() {
        return borderColor;
    }

    public Integer getShadowColor() {
        return shadowColor;
    }

    public Integer getShadowRadius() {
        return shadowRadius;
    }

    public Float getImageRatio() {
        return imageRatio;
    }

    public Float getFontScale() {
        return fontScale;
    }

    public Float getShadowAlpha() {
        return shadowAlpha;
    }
}
