/*
 * Carries the player screen's text colours, title sizing, padding and extra-info flag as boxed
 * values, so an unset value stays distinguishable from zero or false.
 */
package app.config.model;

import java.io.Serializable;

/** The player screen's texts. Absent values stay null. */
public class PlayerSettings implements Serializable {
    private Integer textColor;
    private Integer customTextColor;
    private Integer titleBackgroundColor;
    private Integer padding;
    private Integer titleTextSize;
    private Integer titleHeight;
    private Boolean extraInfo;

    public Integer getTextColor() {
        return textColor;
    }

    public Integer getCustomTextColor() {
        return customTextColor;
    }

    /**
     * Never null, unlike the other getters: true exactly when a custom colour was given.
     */
    public Boolean hasCustomTextColor() {
        return customTextColor != null;
    }

    public Integer getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public Integer getPadding() {
        return padding;
    }

    public Integer getTitleTextSize() {
        return titleTextSize;
    }

    public Integer getTitleHeight() {
        return titleHeight;
    }

    /**
     * Can return null, so unboxing it in a condition throws NullPointerException when the value is
     * absent.
     */
    public Boolean showExtraInfo() {
        return extraInfo;
    }
}
