package app.core.api.response;

import app.catalog.MediaItem;

import java.util.Collections;
import java.util.List;

/** A show's or collection's items, with suggested items when asked for. */
public class GroupContentResponse extends ListResponse<MediaItem> {
    private List<MediaItem> suggestedItems;

    public List<MediaItem> getSuggestedItems() {
        return suggestedItems != null ? suggestedItems : Collections.emptyList();
    }
}
