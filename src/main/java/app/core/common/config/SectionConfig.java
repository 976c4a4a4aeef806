package app.core.common.config;

import java.io.Serializable;

/** How list and section screens show their items. Absent values stay null. */
public class SectionConfig implements Serializable {
    private Integer itemSpacing;
    private Integer textColor;
    private Integer listIconColor;
    private Integer listIconVisibility;
    private Float headerTopMargin;
    private Float headerHeight;
    private Integer headerOffset;
    private Integer maxItems;
    private Boolean compact;
    private Boolean grid;
    private Boolean list;
    private Boolean checkmarkInList;
    private Boolean uppercaseTitle;
    private Boolean loginRequired;
    private Boolean footerHidden;
    private Boolean favoritesEnabled;
    private Boolean seasonEpisodePrefixEnabled;

    public Integer getItemSpacing() {
        return itemSpacing;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public Integer getListIconColor() {
        return listIconColor;
    }

    public Integer getListIconVisibility() {
        return listIconVisibility;
    }

    public Float getHeaderTopMargin() {
        return headerTopMargin;
    }

    public Float getHeaderHeight() {
        return headerHeight;
    }

    public Integer getHeaderOffset() {
        return headerOffset;
    }

    /** How many suggested items to show. */
    public Integer getMaxItems() {
        return maxItems;
    }

    public Boolean isCompact() {
        return compact;
    }

    public Boolean isGrid() {
        return grid;
    }

    public Boolean isList() {
        return list;
    }

    public Boolean showsCheckmarkInList() {
        return checkmarkInList;
    }

    public Boolean isUppercaseTitle() {
        return uppercaseTitle;
    }

    public Boolean requiresLogin() {
        return loginRequired;
    }

    public Boolean isFooterHidden() {
        return footerHidden;
    }

    public Boolean isFavoritesEnabled() {
        return favoritesEnabled;
    }

    public Boolean canFavorite() {
        return favoritesEnabled;
    }

    public Boolean isSeasonEpisodePrefixEnabled() {
        return seasonEpisodePrefixEnabled;
    }
}
