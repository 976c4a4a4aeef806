package app.events;

/** The user's favorites changed. */
public class FavoritesRefreshEvent {
    /** The item whose favorite state changed; null when the whole list changed. */
    public String itemId;
}
