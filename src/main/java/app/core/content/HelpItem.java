/*
 * A MediaItem that carries help text and reports its content type as HELP.
 */
package app.core.content;

import app.catalog.ContentType;
import app.catalog.MediaItem;
import app.util.ContentVisitor;

import java.util.Objects;

/** A help page entry. */
public class HelpItem extends MediaItem {
    private String help;

    public String getHelp() {
        return help;
    }

    @Override
    public void accept(ContentVisitor v) {
        // Throws a NullPointerException on a null visitor; the visitor is not otherwise used.
        Objects.requireNonNull(v);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.HELP;
    }
}
