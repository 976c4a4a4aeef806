package app.core.ui.content.host;

import app.catalog.MediaItem;

/** A screen that lists the content of one item (a show, collection or playlist) for its child lists. */
public interface ParentItemProvider {
    MediaItem getParentItem();
}
