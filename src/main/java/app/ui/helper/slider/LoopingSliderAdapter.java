/*
 * Lays the items out three times so the slider can run past an end and jump back. For n above one
 * there are 3n pages, and page p shows item p mod n. With four items there are 12 pages,
 * startIndex is 4, endIndex is 11 and page 9 shows item 1. One item gives one page; no items give
 * no page and a null item.
 */
package app.ui.helper.slider;

import android.app.FragmentManager;
import android.content.res.Resources;

import app.catalog.MediaItem;

import java.util.List;

/** Three rounds of the items; the slider moves within [startIndex, endIndex] and jumps back to loop. */
public class LoopingSliderAdapter extends SliderAdapter {
    public static final int DEFAULT_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    public final int startIndex;
    public final int endIndex;

    public LoopingSliderAdapter(FragmentManager fragmentManager, List<MediaItem> items) {
        super(fragmentManager, items);
        startIndex = items.size() > 1 ? items.size() : 0;
        endIndex = getCount() - 1;
    }

    @Override
    public int getCount() {
        return items.size() > 1 ? items.size() * 3 : items.size();
    }

    @Override
    public MediaItem itemAt(int position) {
        return items.isEmpty() ? null : items.get(position % items.size());
    }
}
