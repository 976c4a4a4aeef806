package app.catalog;

import app.core.content.TextItem;

import java.io.Serializable;

/** Text shown on an entry's card, e.g. a footer label. */
public class InlineText implements Serializable {
    private TextItem textItem;

    public TextItem getTextItem() {
        return textItem;
    }
}
