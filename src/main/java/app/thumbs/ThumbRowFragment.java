package app.thumbs;

import app.catalog.Visitable;
import app.config.data.Row;
import app.core.api.response.ListResponse;

import java.util.ArrayList;
import java.util.List;

/** Rows of thumbnails. */
public final class ThumbRowFragment {

    /** The page's entries a row can show: those read as a known kind (the others arrive as null). */
    public static List<Visitable> prepareItems(ListResponse<Visitable> page, Row row) {
        List<Visitable> items = new ArrayList<>();
        for (Visitable item : page) {
            if (item != null) items.add(item);
        }
        return items;
    }
}
