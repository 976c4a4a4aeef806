package app.catalog;

import java.io.Serializable;

/** A labelled link: the target is opened when the action is tapped. */
public class InlineAction implements Serializable {
    private String label;
    private String target;

    public String getLabel() {
        return label;
    }

    public String getTarget() {
        return target;
    }
}
