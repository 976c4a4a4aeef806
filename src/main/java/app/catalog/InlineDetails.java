package app.catalog;

import java.io.Serializable;

/** The heading, details and action shown under an entry's card. */
public class InlineDetails implements Serializable {
    private String heading;
    private String details;
    private InlineAction action;

    public String getHeading() {
        return heading;
    }

    public String getDetails() {
        return details;
    }

    public InlineAction getAction() {
        return action;
    }
}
