/*
 * Implemented by anything that can report whether it has been watched, such as WatchedList.
 */
package app.catalog;

public interface WatchStatus {
    boolean isWatched();
}
