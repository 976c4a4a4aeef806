package app.event;

/**
 * Posted on the event bus when the consent message has closed.
 */
public class ConsentUiClosedEvent {
}
