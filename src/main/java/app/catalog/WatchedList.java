package app.catalog;

import java.util.ArrayList;

/** The watch records of an entry; watched once it holds one. */
public class WatchedList extends ArrayList<String> implements WatchStatus {
    @Override
    public boolean isWatched() {
        return !isEmpty();
    }
}
