package app.events;

/** The recently watched list changed. */
public class RecentsRefreshEvent {
}
