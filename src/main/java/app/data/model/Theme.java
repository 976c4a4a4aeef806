/*
 * Serializable look-and-feel values read from settings. Most getters return the stored boxed value
 * as it is, so an absent setting gives null. There are two exceptions: getBorderColor falls back
 * to 0, and getBackgroundImage chooses between the phone and tablet image by the screen's smallest
 * width.
 */
package app.data.model;

import android.content.Context;

import java.io.Serializable;

/** The look of the screens. Colours are "#RRGGBB" or "#AARRGGBB" in the settings file; absent values stay null. */
public class Theme implements Serializable {
    private String backgroundImage;
    private String backgroundImageTablet;
    /**
     * Colours are held as Integer, so null marks an unset colour, distinct from the int 0.
     */
    private Integer backgroundColor;
    private Integer textColor;
    private Integer borderColor;
    private Integer headerColor;
    private Integer rowTitleColor;
    private Integer stripColor;
    private Integer imageStrokeColor;
    private Integer headerPaddingStart;
    private Integer headerPaddingEnd;
    private Integer headerPaddingTop;
    private Integer rowDisplayMode;
    private Integer titleStyle;
    private Integer imageWidth;
    private Float imageCornerRadius;
    private Integer profileBorderWidth;
    private Integer sidebarIndex;
    private Integer sidebarState;
    private Integer stripHeight;
    /**
     * In dp. DeviceLayout.getRowOffset converts it with dpToPx and treats null as 0.
     */
    private Integer toolBarHeight;
    private Float toolbarButtonScale;
    private Integer startSection;
    private Integer startPage;
    private String toolBarStyle;
    private String titleAlignment;
    private String iconAlignment;
    private Boolean showStrip;
    private Boolean orientationLock;
    private Boolean playlistsRow;
    private Boolean showDetailsIcon;
    private Boolean showDetailsBackground;
    private Boolean linearChannelRow;
    private Boolean linearChannelFallback;
    private Boolean compact;
    private Boolean recentEnabled;
    private Boolean highlightSearch;

    /** The background image URL, the tablet one on large screens when there is one. */
    public String getBackgroundImage(Context context) {
        // The tablet image is used only when the smallest width is at least 600 dp and a tablet
        // image is set. Example: a 720 dp screen with only backgroundImage set gets
        // backgroundImage, which may itself be null.
        boolean tablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        return tablet && backgroundImageTablet != null ? backgroundImageTablet : backgroundImage;
    }

    /**
     * Returns the same value as getBackgroundImage.
     */
    public String getBackgroundUrl(Context context) {
        return getBackgroundImage(context);
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getTextColor() {
        return textColor;
    }

    /**
     * Unlike the other colour getters, this returns a primitive. An unset value becomes 0, fully
     * transparent as ARGB, so an unset border and a transparent one cannot be told apart.
     */
    public int getBorderColor() {
        return borderColor != null ? borderColor : 0;
    }

    public Integer getHeaderColor() {
        return headerColor;
    }

    public Integer getRowTitleColor() {
        return rowTitleColor;
    }

    public Integer getStripColor() {
        return stripColor;
    }

    public Integer getImageStrokeColor() {
        return imageStrokeColor;
    }

    public Integer getHeaderPaddingStart() {
        return headerPaddingStart;
    }

    public Integer getHeaderPaddingEnd() {
        return headerPaddingEnd;
    }

    public Integer getHeaderPaddingTop() {
        return headerPaddingTop;
    }

    public Integer getRowDisplayMode() {
        return rowDisplayMode;
    }

    public Integer getTitleStyle() {
        return titleStyle;
    }

    public Integer getImageWidth() {
        return imageWidth;
    }

    public Float getImageCornerRadius() {
        return imageCornerRadius;
    }

    public Integer getProfileBorderWidth() {
        return profileBorderWidth;
    }

    public Integer getSidebarIndex() {
        return sidebarIndex;
    }

    public Integer getSidebarState() {
        return sidebarState;
    }

    public Integer getStripHeight() {
        return stripHeight;
    }

    public Integer getToolBarHeight() {
        return toolBarHeight;
    }

    public Float getToolbarButtonScale() {
        return toolbarButtonScale;
    }

    public Integer getStartSection() {
        return startSection;
    }

    public Integer getStartPage() {
        return startPage;
    }

    public String getToolBarStyle() {
        return toolBarStyle;
    }

    public String getTitleAlignment() {
        return titleAlignment;
    }

    public String getIconAlignment() {
        return iconAlignment;
    }

    /**
     * This and the other Boolean flags are null when unset, and auto-unboxing a null Boolean
     * throws NullPointerException.
     */
    public Boolean isShowStrip() {
        return showStrip;
    }

    public Boolean isOrientationLock() {
        return orientationLock;
    }

    public Boolean isPlaylistsRow() {
        return playlistsRow;
    }

    public Boolean isShowDetailsIcon() {
        return showDetailsIcon;
    }

    public Boolean isShowDetailsBackground() {
        return showDetailsBackground;
    }

    public Boolean isLinearChannelRow() {
        return linearChannelRow;
    }

    public Boolean isLinearChannelFallback() {
        return linearChannelFallback;
    }

    public Boolean isCompact() {
        return compact;
    }

    public Boolean isRecentEnabled() {
        return recentEnabled;
    }

    /**
     * Reads the highlightSearch field, although its name breaks the is-prefix pattern of the other
     * flags.
     */
    public Boolean highlightsSearch() {
        return highlightSearch;
    }
}
