package app.rows;

import app.catalog.MediaItem;
import app.catalog.Visitable;
import app.data.Response;

import com.codes.network.exception.DataRequestException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Hands the slider row's loaded items to the slider. */
public final class SliderItemsCallback implements Consumer<Response<Visitable>> {
    public final SliderFragment fragment;

    public SliderItemsCallback(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Response<Visitable> response) {
        List<MediaItem> items = new ArrayList<>();
        try {
            for (Visitable item : response.getData()) {
                if (item instanceof MediaItem) items.add((MediaItem) item);
            }
        } catch (DataRequestException e) {
            r.a.a.d.d(e);
        }
        fragment.onItemsLoaded(items);
    }
}
