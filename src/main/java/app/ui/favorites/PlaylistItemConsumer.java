/*
 * Marks each consumed item as added to the playlist; the item must be a Video or the cast throws.
 */
package app.ui.favorites;

import java8.util.function.Consumer;

import app.catalog.Video;
import app.catalog.Visitable;

public final class PlaylistItemConsumer implements Consumer<Visitable> {
    public static final PlaylistItemConsumer INSTANCE = new PlaylistItemConsumer();

    @Override
    public final void accept(Visitable item) {
        ((Video) item).setAddedToPlaylist( true );
    }
}
