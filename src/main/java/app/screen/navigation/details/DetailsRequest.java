package app.screen.navigation.details;

/** A text to show in full, under a title. */
public class DetailsRequest {
    public final String title;
    public final CharSequence text;

    public DetailsRequest(String title, CharSequence text) {
        this.title = title;
        this.text = text;
    }
}
