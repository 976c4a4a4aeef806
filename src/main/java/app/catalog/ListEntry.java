package app.catalog;

/** An entry of a list screen. */
public interface ListEntry {
}
