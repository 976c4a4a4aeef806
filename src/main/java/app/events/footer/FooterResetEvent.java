package app.events.footer;

/** The footer is cleared. */
public class FooterResetEvent {
}
