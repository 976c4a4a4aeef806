package app.catalog;

import app.util.ContentVisitor;

import java.util.Objects;

public class ShowItem extends ContentCollection implements RecentItem {
    @Override
    public void accept(ContentVisitor v) {
        Objects.requireNonNull(v);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.SHOW;
    }
}
