package app.events;

/** A playlist or its content changed. */
public class PlaylistUpdatedEvent {
    public enum Type { PLAYLIST_CREATED, PLAYLIST_DELETED, PLAYLIST_ELEMENT_ADDED, PLAYLIST_ELEMENT_DELETED }

    public final Type type;
    public final Change playlist;

    public PlaylistUpdatedEvent(Type type) {
        this.type = type;
        playlist = new Change(type != Type.PLAYLIST_CREATED, true);
    }

    /** What the change touches: a playlist's content, and the rows that list playlists. */
    public static final class Change {
        public final boolean modified;
        public final boolean shownInRows;

        Change(boolean modified, boolean shownInRows) {
            this.modified = modified;
            this.shownInRows = shownInRows;
        }
    }
}
