package app.ui.items;

import app.catalog.Video;
import app.catalog.ListEntry;

import java8.util.function.Function;

public final class ToVideoMapper implements Function {
    public static final ToVideoMapper INSTANCE = new ToVideoMapper();

    @Override
    public final Object apply(Object obj) {
        ListEntry entry = (ListEntry) obj;
        // This throws ClassCastException for any entry that is not a Video; null passes
        // through.
        return (Video) entry;
    }
}
