package app.ui.items;

import app.catalog.Video;
import f.e.o.j1.ListEntry;

import i.a.i0.n_2;

public final class IsVideoFilter implements n_2 {
    public static final IsVideoFilter INSTANCE = new IsVideoFilter();

    @Override
    public final boolean test(Object obj) {
        // A null entry passes the cast and yields false.
        ListEntry entry = (ListEntry) obj;
        return entry instanceof Video;
    }
}
