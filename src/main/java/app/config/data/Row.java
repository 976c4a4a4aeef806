package app.config.data;

import i.a.s;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * One row of a section: its layout type ("slider", "grid", "table", ...), the endpoint key and
 * parameters its items are loaded with, and how it is shown.
 */
public class Row implements Serializable {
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

    /** The link opened from the row's details icon, or null. */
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

    public s<String> getEpgLayout() {
        return s.h(epgLayout);
    }

    public s<RowImage> getImage() {
        return s.h(image);
    }

    public Grid getGrid() {
        return grid;
    }

    public s<Section> getSection() {
        return s.h(section);
    }

    public s<Source> getSource() {
        return s.h(source);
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

    /** Laid out in columns (the row has grid settings) rather than as a list. */
    public boolean isGrid() {
        return grid != null;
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

    public static class Grid implements Serializable {
        private int columns = 2;

        public int getColumns() {
            return columns;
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
