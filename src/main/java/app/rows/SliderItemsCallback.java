/*
 * Collects the MediaItem entries of a list response for the slider and skips entries of any other
 * type. When reading the data fails, the error is logged and the slider still receives the list,
 * empty in that case, so it always hears back.
 */
package app.rows;

import app.catalog.MediaItem;
import app.core.api.response.ListResponse;
import app.network.ApiResponse;
import app.network.ResponseCallback;

import com.codes.network.exception.DataRequestException;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

/** Hands the slider row's loaded items to the slider. */
public final class SliderItemsCallback implements ResponseCallback {
    public final SliderFragment fragment;

    public SliderItemsCallback(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponse response) {
        List<MediaItem> items = new ArrayList<>();
        try {
            for (Object item : (ListResponse<?>) response.getData()) {
                if (item instanceof MediaItem) items.add((MediaItem) item);
            }
        } catch (DataRequestException e) {
            Timber.e(e);
        }
        fragment.onItemsLoaded(items);
    }
}
