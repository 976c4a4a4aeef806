/*
 * A content collection of type COLLECTION, so JSON whose "type" is "collection" is parsed into
 * this class.
 */
package app.catalog;

import app.util.ContentVisitor;

import java.util.Objects;

public class CollectionItem extends ContentCollection {
    @Override
    public void accept(ContentVisitor v) {
        Objects.requireNonNull(v);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.COLLECTION;
    }
}
