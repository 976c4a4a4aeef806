/*
 * Serializable holder of one text string, null when unset.
 */
package app.core.content;

import java.io.Serializable;

public class TextItem implements Serializable {
    private String text;

    public String getText() {
        return text;
    }
}
