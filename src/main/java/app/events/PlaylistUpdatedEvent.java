package app.events;

/** A playlist's content changed. */
public class PlaylistUpdatedEvent {
    public enum Type { PLAYLIST_ELEMENT_ADDED, PLAYLIST_ELEMENT_DELETED }

    public final Change playlist = new Change();

    public PlaylistUpdatedEvent(Type type) {
    }

    /** What the change touches: a playlist's content and the rows that list playlists. */
    public static final class Change {
        public final boolean modified = true;
        public final boolean shownInRows = true;
    }
}
