/*
 * Slider whose pager wraps around. LoopingSliderAdapter exposes startIndex and endIndex, and
 * onPageSelected jumps back across them whenever the user reaches either edge. loopGuard is raised
 * around each of the fragment's programmatic setCurrentItem calls, so selection callbacks fired
 * during those jumps skip the wrap logic. After loading, the pager is moved to startIndex, and
 * onViewCreated adds padding, a transparent background and a page transformer.
 */
package app.rows;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.catalog.MediaItem;
import app.ui.helper.slider.LoopingSliderAdapter;
import app.ui.helper.slider.SliderAdapter;
import app.ui.widget.pager.SliderPageTransformer;

import com.kidzbop.plus.R;

import java.util.List;

public class LoopingSliderFragment extends SliderFragment {
    public static final int DEFAULT_LOOP = 0;

    public SliderPageTransformer transformer;
    public boolean loopGuard;

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int position) {
        // Don't loop if there is only 1 item!
        if (this.adapter.getCount() <= 1) {
            return;
        }

        if (!loopGuard) {
            LoopingSliderAdapter slider = (LoopingSliderAdapter) this.adapter;
            if (position != slider.endIndex) {

            } else {
                // Reaching endIndex jumps instantly to two before startIndex, then animates one
                // step forward, so the wrap looks like a normal slide. Both targets are clamped at
                // 0; for example, startIndex 1 gives 0 and then 0.
                loopGuard = true;
                this.pager.setCurrentItem(slider.startIndex - 2 >= 0 ? slider.startIndex - 2 : 0, false);
                this.pager.setCurrentItem(slider.startIndex - 1 >= 0 ? slider.startIndex - 1 : 0, true);
                loopGuard = false;
            }

            slider = (LoopingSliderAdapter) this.adapter;
            if (position != (slider.startIndex - 2 >= 0 ? slider.startIndex - 2 : 0)) {

            } else {
                // Reaching the slot two before startIndex (clamped at 0) does the reverse: it
                // jumps to endIndex, then animates to endIndex minus one, clamped to the last
                // valid index.
                loopGuard = true;
                this.pager.setCurrentItem(slider.endIndex, false);
                this.pager.setCurrentItem(
                        slider.endIndex - 1 >= slider.getCount()
                                ? slider.getCount() - 1
                                : slider.endIndex - 1,
                        true);

                loopGuard = false;
            }
        }

        scheduleAutoSlide();
    }

    @Override
    public int getScreenWidth() {
        // Width comes from device settings through SliderWidthMapper, falling back to
        // LoopingSliderAdapter.DEFAULT_WIDTH instead of the system display width used by the base
        // class.
        return deviceSettings.map(SliderWidthMapper.INSTANCE).orElse(LoopingSliderAdapter.DEFAULT_WIDTH);
    }

    @Override
    public SliderAdapter createAdapter(List<MediaItem> items) {
        return new LoopingSliderAdapter(getChildFragmentManager(), items);
    }

    @Override
    public void setScrollDuration(int duration) {
        // The base class passes 100 while dragging; here that becomes 250, so dragged slides
        // scroll slower, and every other duration passes through unchanged.
        if (duration == 100) {
            duration = 250;
        }

        super.setScrollDuration(duration);
    }

    @Override
    public void onItemsLoaded(List<MediaItem> items) {
        super.onItemsLoaded(items);

        if (isAdded()) {
            // The guard is held so this initial move to startIndex is not treated as reaching an
            // edge.
            loopGuard = true;
            pager.setCurrentItem(((LoopingSliderAdapter) adapter).startIndex, true);
            loopGuard = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_featured, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pager_padding dimension is applied to the top and bottom only.
        int padding = (int) getActivity().getResources().getDimension(R.dimen.pager_padding);

        pager.setPadding(0, padding, 0, padding);

        pager.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        transformer = new SliderPageTransformer();
        pager.setPageTransformer(false, transformer);

        pager.addOnLayoutChangeListener(new PagerLayoutChangeListener(this));
    }

}
