package app.ui.helper.slider;

import android.app.FragmentManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.catalog.MediaItem;

import java.util.List;

/** The slider's pages: one an item, with a copy of the last before the first and of the first after the last. */
public class SliderAdapter extends FragmentStatePagerAdapter {
    public final List<MediaItem> items;

    public SliderAdapter(FragmentManager fragmentManager, List<MediaItem> items) {
        super(fragmentManager);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size() > 1 ? items.size() + 2 : items.size();
    }

    /** The item shown on the page; null while there are none. */
    public MediaItem itemAt(int position) {
        int n = items.size();
        return n > 1 ? items.get((position - 1 + n) % n) : n == 1 ? items.get(0) : null;
    }

    @Override
    public Fragment getItem(int position) {
        return SlideFragment.newInstance(itemAt(position));
    }
}
