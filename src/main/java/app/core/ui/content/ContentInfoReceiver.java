package app.core.ui.content;

import app.catalog.MediaItem;

/** Takes the server's current data of the listed item. */
public interface ContentInfoReceiver {
    void updateContentInfo(MediaItem info);
}
