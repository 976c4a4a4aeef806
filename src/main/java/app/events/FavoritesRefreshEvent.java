package app.events;

/** The user's favorites changed. */
public class FavoritesRefreshEvent {
}
