package app.ui.favorites;

import app.catalog.Video;
import app.catalog.Visitable;

/**
 * Marks an item as added to the playlist. Any item that is not a Video throws ClassCastException.
 */
public final class PlaylistItemConsumer implements i.a.i0.d_2<Visitable> {
    public static final PlaylistItemConsumer INSTANCE = new PlaylistItemConsumer();

    @Override
    public final void accept(Visitable item) {
        ((Video) item).setAddedToPlaylist( true );
    }
}
