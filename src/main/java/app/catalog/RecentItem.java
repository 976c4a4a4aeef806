package app.catalog;

/** A catalog entry that is kept in the recently watched list. */
public interface RecentItem extends Visitable {
}
