package app.events;

/** The user's notifications changed: lists showing them redraw. */
public class NotificationsChangedEvent {
}
