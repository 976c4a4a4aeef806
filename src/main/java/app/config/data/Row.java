package app.config.data;

import app.config.ConfigStore;
import app.config.thumbnail.ThumbnailFormat;
import app.core.common.config.GroupQuery;

import java8.util.Optional;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * One row of a section: its layout type ("slider", "grid", "table", ...), the endpoint key and
 * parameters its items are loaded with, and how it is shown.
 */
public class Row implements Serializable, GroupQuery {
    private String key;
    private String type;
    private String title;
    private String subtitle;
    private String details;
    private String endpoint;
    private Map<String, String> parameters;
    private Map<String, String> parent;
    private Float aspectRatio;
    private String epgLayout;
    private RowImage image;
    private Grid grid;
    private Info info;
    private Section section;
    private Source source;
    private SectionInfo sectionInfo;
    private boolean epg;
    private boolean square;
    private boolean favorites;
    private boolean recents;
    private boolean playlists;
    private boolean reversed;
    private boolean autoSlide;
    private boolean titleHidden;
    private boolean loginRequired;
    private boolean noCache;
    private Boolean refreshable;
    private String thumbnailFormat;
    private String style;
    private Settings settings;

    /** A name unique to the row within its section; it tags the row's fragment. */
    public Object getKey() {
        return key != null ? key : type + ":" + endpoint + ":" + title + ":" + Objects.hashCode(parameters);
    }

    public String getType() {
        return type != null ? type : "";
    }

    public String getLayout() {
        return getType();
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /** The row's details: when set, a details icon (or arrow) opens the row's full page; null means none. */
    public String getDetails() {
        return details;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public Map<String, String> getParameters() {
        if (parameters == null) {
            parameters = new HashMap<>();
        }
        return parameters;
    }

    /** Data about the row's parent, e.g. "parent_type". */
    public Map<String, String> getParent() {
        return parent;
    }

    public Float getAspectRatio() {
        return aspectRatio;
    }

    public Optional<String> getEpgLayout() {
        return Optional.ofNullable(epgLayout);
    }

    public Optional<RowImage> getImage() {
        return Optional.ofNullable(image);
    }

    /** The row's grid settings; a "grid" row without them takes its card format's columns. */
    public Grid getGrid() {
        return grid != null ? grid : new Grid(getThumbnailFormat().getColumns());
    }

    public Info getInfo() {
        return info;
    }

    public Optional<Section> getSection() {
        return Optional.ofNullable(section);
    }

    public Optional<Source> getSource() {
        return Optional.ofNullable(source);
    }

    public SectionInfo getSectionInfo() {
        return sectionInfo;
    }

    public void setSectionInfo(SectionInfo v) {
        sectionInfo = v;
    }

    public void setParentInfo(SectionInfo v) {
        sectionInfo = v;
    }

    public boolean isEpg() {
        return epg;
    }

    public boolean isSquare() {
        return square;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public boolean isRecents() {
        return recents;
    }

    public boolean isPlaylists() {
        return playlists;
    }

    /** Laid out in columns (a "grid" row, or one with grid settings) rather than as a list. */
    public boolean isGrid() {
        return grid != null || "grid".equals(type);
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isAutoSlide() {
        return autoSlide;
    }

    public boolean isTitleHidden() {
        return titleHidden;
    }

    public boolean requiresLogin() {
        return loginRequired;
    }

    // A column (a row of a column-group section): its kind by type, its refresh and display settings.
    public String getName() {
        return String.valueOf(getKey());
    }

    public String getTag() {
        return getName();
    }

    public String getStyle() {
        return settings != null && settings.style != null ? settings.style : style;
    }

    public boolean isComments() {
        return "comments".equals(type);
    }

    public boolean isPosts() {
        return getType().endsWith("posts");
    }

    public boolean isNotifications() {
        return "notifications".equals(type);
    }

    public boolean isNoCache() {
        return noCache;
    }

    /** Pull-to-refresh is allowed unless the settings say "refreshable": false. */
    public boolean isRefreshable() {
        return !Boolean.FALSE.equals(refreshable);
    }

    /** The settings' format, else the format named by "thumbnailFormat", else the first one. */
    public ThumbnailFormat getThumbnailFormat() {
        if (settings != null && settings.format != null) return settings.format;
        for (ThumbnailFormat f : ConfigStore.getThumbnailFormats()) {
            if (f.getName().equals(thumbnailFormat)) return f;
        }
        return ConfigStore.getThumbnailFormats().get(0);
    }

    public Optional<Settings> getSettings() {
        return Optional.ofNullable(settings);
    }

    public void setSettings(Settings v) {
        settings = v;
    }

    @Override
    public boolean isRecentlyWatched() {
        return recents;
    }

    @Override
    public boolean isFilteredById() {
        return false;
    }

    @Override
    public Map<String, Object> getParams() {
        return new HashMap<>(getParameters());
    }

    @Override
    public boolean selectsFirstItem() {
        return false;
    }

    /** How a column shows its items: style, card shape and display mode (e.g. "categories"); the layout is the column's type. */
    public static class Settings implements Serializable {
        private final String style;
        private final ThumbnailFormat format;
        private String displayMode;

        public Settings(String style, ThumbnailFormat format, String layout) {
            this.style = style;
            this.format = format;
        }

        public String getDisplayMode() {
            return displayMode;
        }
    }

    public static class Grid implements Serializable {
        private int columns = 2;

        Grid() {
        }

        Grid(int columns) {
            this.columns = columns;
        }

        public int getColumns() {
            return columns;
        }
    }

    /** About the row's series, e.g. the level the user reached in it. */
    public static class Info implements Serializable {
        private app.model.level.Level level;

        public app.model.level.Level getLevel() {
            return level;
        }
    }

    /** The content section the row's items come from (e.g. "assets", "search"). */
    public static class Section implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Source implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }

    /** The id, type and style of the section showing the row. */
    public static class SectionInfo implements Serializable {
        public final String id;
        public final String type;
        public final String style;

        public SectionInfo(String id, String type, String style) {
            this.id = id;
            this.type = type;
            this.style = style;
        }
    }
}
