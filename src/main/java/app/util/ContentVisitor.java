/*
 * Callbacks for content kinds: one for videos, one for playlists.
 */
package app.util;

import app.catalog.Playlist;
import app.catalog.Video;

public interface ContentVisitor {
    void visitVideo(Video video);

    void visitPlaylist(Playlist playlist);
}
