package app.core.ui.adapter;

/** What a list of items looks like and does; the factory reads the layout ones, the lists keep the rest with them. */
public class AdapterOptions {
    /** The data the list shows: a row, a group query or a search request. */
    public Object query;
    /** Small list rows instead of cards. */
    public boolean compact;
    public boolean showTitles, showDescriptions;
    /** Items take the D-pad selection. */
    public boolean focusable;
    /** The list asks for further pages. */
    public boolean loadMore;
    /** Videos show as programme-guide tiles. */
    public boolean isChannel;
    public boolean isGrid;
    /** Card width/height; null keeps each item's own shape. */
    public Float aspectRatio;
    public boolean headerEnabled, footerEnabled, favorites, cached, suggested, searchable, isEditable, isAssets;
    public boolean autoScroll, loop, autoPlay, showComments, showShare;
    public String headerTitle, emptyMessage;

    public AdapterOptions() {
    }

    public AdapterOptions(Object query) {
        this.query = query;
    }
}
