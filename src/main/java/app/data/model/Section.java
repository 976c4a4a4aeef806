/*
 * Serializable screen description read from settings: identity, title, toolbar, and rows, groups
 * or fixed content. of builds a one-row page for a single row. getGroups and getContent return an
 * empty list instead of null, while getRows and getToolbar may return null.
 */
package app.data.model;

import app.catalog.MediaItem;
import app.config.data.Row;
import app.core.config.RowFactory;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A screen of the app: its toolbar and rows, or its groups (tabs) for a column screen, or fixed content. */
public class Section implements Serializable {
    private String id;
    private String title;
    private String icon;
    private String type;
    private String displayStyle;
    private String path;
    private boolean titleEnabled;
    private ToolbarConfig toolbar;
    private List<Row> rows;
    private List<Row> groups;
    private List<MediaItem> content;

    /** A row's own page: the row's title over all its items. */
    public static Section of(Row row) {
        Section page = new Section();
        // The page takes its id from the row's key and its title from the row. Its only row is the
        // pager form that RowFactory makes.
        page.id = row.getKey().toString();
        page.title = row.getTitle();
        // singletonList cannot grow, so adding rows to this page throws.
        page.rows = Collections.singletonList(RowFactory.forPager(row));
        return page;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the same field as getType. Likewise, getSectionStyle returns the same field as
     * getDisplayStyle.
     */
    public String getSectionType() {
        return type;
    }

    public String getDisplayStyle() {
        return displayStyle;
    }

    public String getSectionStyle() {
        return displayStyle;
    }

    public String getPath() {
        return path;
    }

    public boolean isTitleEnabled() {
        return titleEnabled;
    }

    public ToolbarConfig getToolbar() {
        return toolbar;
    }

    public List<Row> getRows() {
        return rows;
    }

    public List<Row> getGroups() {
        return groups != null ? groups : Collections.emptyList();
    }

    public Collection<MediaItem> getContent() {
        return content != null ? content : Collections.emptyList();
    }
}
