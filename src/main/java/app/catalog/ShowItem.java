/*
 * A show is a collection of type SHOW, so JSON whose "type" is "show" is parsed into it. It is
 * also kept in the recently watched list and returns its seasons as its groups.
 */
package app.catalog;

import app.util.ContentVisitor;

import java.util.List;
import java.util.Objects;

public class ShowItem extends ContentCollection implements RecentItem, GroupContainer {
    /** The seasons, or null. */
    private List<Group> groups;

    @Override
    public List<Group> getGroups() {
        return groups;
    }

    @Override
    public void accept(ContentVisitor v) {
        Objects.requireNonNull(v);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.SHOW;
    }
}
