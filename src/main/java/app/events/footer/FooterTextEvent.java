package app.events.footer;

/** The footer shows this title and subtitle (the selected item's). */
public class FooterTextEvent {
    public final String title;
    public final String subtitle;

    public FooterTextEvent(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
