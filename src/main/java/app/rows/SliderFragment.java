/*
 * Auto-sliding carousel of media items for one row. onViewCreated sizes the pager at 16:9,
 * installs a fixed-duration scroller and asks RowDataSource for the row with caching off.
 * onItemsLoaded takes the loaded list, builds the adapter, starts at position 1 and registers this
 * fragment for page changes. Each page selection calls scheduleAutoSlide, which reposts one
 * AutoSlideRunnable on a main-thread Handler and refreshes the optional title and description
 * panel; onPause removes the task and onResume reposts it. onPageScrollStateChanged wraps edge
 * positions around, and a click opens the current slide through Navigator.
 */
package app.rows;

import java8.util.Optional;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.viewpager.widget.ViewPager;

import app.data.RowDataSource;
import app.core.config.DeviceSettings;
import app.config.data.Row;
import app.core.config.UserSettings;
import app.screen.navigation.Navigator;
import app.catalog.MediaItem;
import app.section.BaseFeatureFragment;
import app.section.pager.PagerContainerFragment;
import app.ui.helper.slider.SliderAdapter;
import app.ui.widget.scroll.FixedSpeedScroller;
import app.core.settings.DisplaySettings;
import app.util.ViewUtils;

import com.codes.app.App;
import com.kidzbop.plus.R;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public class SliderFragment extends BaseFeatureFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public static final int DEFAULT_ROW = 0;

    // pager settings
    public ViewPager pager;
    /**
     * Null until onItemsLoaded runs; onResume and the click and details lookups check for that.
     */
    public SliderAdapter adapter;

    // slider details settings
    public Row row;
    public TextView titleView;
    public TextView descriptionView;
    public LinearLayout detailsContainer;
    /**
     * useSliderDetails and textColor are read once, in onCreate, from device settings.
     */
    public boolean useSliderDetails;
    public int textColor;

    public Handler handler;
    /**
     * The same task instance is removed before each repost, so at most one slide is ever pending
     * on the handler.
     */
    public Runnable autoSlideTask;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // When the pager settles, the scroll duration goes back to 1000 and edge positions wrap
        // without animation. For example, with a count of 6, last is 4: idle at 0 jumps to 4, and
        // idle at 5 jumps to 1.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            setScrollDuration(1000);

            int count = this.pager.getAdapter().getCount();
            int position = this.pager.getCurrentItem();
            int last = count - 2;

            if (position == 0) {
                this.pager.setCurrentItem(last, false);

            } else if (position > last) {
                this.pager.setCurrentItem(1, false);
            }

        } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // While dragging, the scroller duration drops to 100.
            setScrollDuration(100);
        }
    }

    @Override
    public void onPageSelected(int position) {
        scheduleAutoSlide();
    }

    /**
     * Hides or shows this fragment's root view and, when the parent is a PagerContainerFragment,
     * sets that header's visibility to the opposite of hidden.
     */
    public final void setChromeHidden(boolean hidden) {
        View view = getView();
        if (view != null) {
            int visibility = hidden ? View.GONE : View.VISIBLE;
            if (view != null) {
                view.setVisibility(visibility);
            }
        }

        if (getParentFragment() instanceof PagerContainerFragment) {
            PagerContainerFragment toolbarHost = (PagerContainerFragment) getParentFragment();
            toolbarHost.setHeaderVisible(!hidden);
        }
    }

    /**
     * onViewCreated derives the pager height from this value, and subclasses may override it.
     */
    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Hook for subclasses to supply a different adapter; onItemsLoaded calls it with each loaded
     * list.
     */
    public SliderAdapter createAdapter(List<MediaItem> items) {
        return new SliderAdapter(getChildFragmentManager(), items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments row stays null, which skips data loading in onViewCreated and the
        // auto-slide post in scheduleAutoSlide.
        Bundle args = getArguments();
        if (args != null) {
            this.row = (Row) args.getSerializable("param_row");
        }
        useSliderDetails = deviceSettings.map(DeviceSettings::isSliderDetailsEnabled).orElse(Boolean.FALSE);
        textColor = deviceSettings.map(DeviceSettings::getSliderTextColor).orElse(0);

        // The handler and task are created before any view or data exists, so scheduleAutoSlide
        // can use them from the first page selection.
        handler = new Handler(Looper.getMainLooper());
        autoSlideTask = new AutoSlideRunnable(this);
    }

    public final void scheduleAutoSlide() {
        // The interval comes from user settings in seconds. It is kept only if
        // SliderIntervalFilter accepts it and is converted to milliseconds, otherwise 5000 ms is
        // used; for example, a setting of 8 gives 8000 ms.
        long autoSlideInterval = userSettings.map(UserSettings::getSliderInterval)
                .filter(SliderIntervalFilter.INSTANCE)
                .map(TimeUnit.SECONDS::toMillis)
                .orElse((long) 5000);

        // Clearing any pending slide first makes repeated calls reset the timer rather than stack
        // tasks.
        handler.removeCallbacks(autoSlideTask);

        // Only auto-slide rows get a new post; other rows just refresh their details.
        if (row != null && row.isAutoSlide()) {
            handler.postDelayed(autoSlideTask, autoSlideInterval);
        }

        // The details text follows the current slide through CurrentSlideMapper and then
        // SlideItemMapper; a null adapter or item leaves the previous text in place.
        if (useSliderDetails) {
            MediaItem item = Optional.ofNullable(adapter)
                    .map(new CurrentSlideMapper(this))
                    .map(SlideItemMapper.INSTANCE)
                    .orElse(null);

            if (item != null) {
                titleView.setText(item.getName());
                descriptionView.setText(item.getDescription());
            }
        }
    }

    /**
     * Replaces the ViewPager's private scroller, by reflection, with a FixedSpeedScroller that
     * uses the given duration and an accelerate-decelerate curve. If the field cannot be found or
     * set, the stack trace is printed and the pager keeps its current scroller.
     */
    public void setScrollDuration(int duration) {
        try {
            // "mScroller" is the ViewPager's scroller field
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);

            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

            FixedSpeedScroller scroller = new FixedSpeedScroller(pager.getContext(), interpolator);

            scroller.duration = duration;
            field.set(pager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    public void onItemsLoaded(List<MediaItem> items) {
        Timber.d("swap " + getActivity() + " " + isAdded() + " " + this);
        // Results that arrive while the fragment is not added are dropped.
        if (!isAdded()) {
            return;
        }

        // A new adapter is built for every load, replacing any earlier one.
        this.adapter = createAdapter(items);

        if (pager != null && adapter != null) {
            try {
                pager.setAdapter(adapter);
                // Starting at 1 rather than 0 keeps slot 0 as the wrap position that
                // onPageScrollStateChanged jumps away from.
                pager.setCurrentItem(1, false);
                pager.setOnPageChangeListener(this);
                scheduleAutoSlide();
            } catch (IllegalStateException | NullPointerException npe) {
                // Do nothing.
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_featured, container, false);
    }

    @Override
    public void onDestroyView() {
        // Only the pager's adapter is cleared; the adapter field stays set, so a later onResume
        // still reschedules.
        if (pager != null) {
            pager.setAdapter(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops auto-slide while paused; onResume restarts it only once an adapter exists.
        if (handler != null && autoSlideTask != null) {
            handler.removeCallbacks(autoSlideTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            scheduleAutoSlide();
        }
    }


    /*
     * Fragment Events
     */
    @Override
    public void onClick(View view) {
        Timber.d("onClick");

        // The clicked slide is resolved from the adapter through ClickedSlideMapper and
        // ClickedItemMapper and must pass ClickableItemFilter; otherwise the click is ignored.
        MediaItem item = Optional.ofNullable(adapter)

                .map(new ClickedSlideMapper(this))
                .map(ClickedItemMapper.INSTANCE)
                .filter(new ClickableItemFilter(this))
                .orElse(null);

        if (item != null) {
            openObject(item);
        }
    }

    /**
     * Subclasses can override how an item opens; the default hands it to Navigator.
     */
    protected void openObject(MediaItem item) {
        Timber.d("openObject");
        Navigator.open(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // adjust pager height based on screen width
        pager = view.findViewById(R.id.horizontal_pager);
        if (pager != null) {
            // Integer division floors the width first, so a width of 1080 gives 67 * 9 = 603, not
            // 607.
            int screenWidth = getScreenWidth();
            // Use 16:9 aspect ratio
            int pagerHeight = (screenWidth / 16) * 9;

            pager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pagerHeight));
        }

        // The scroller is installed at 1000 before any data arrives; onPageScrollStateChanged
        // restores this value each time the pager goes idle.
        setScrollDuration(1000);

        // Each time the view is created, it and the parent header are made visible.
        setChromeHidden(false);

        // force update
        RowDataSource dataSource = App.instance.services.dataSource;
        // Skipped when the data source or the row is missing, which leaves the pager empty. With
        // caching disabled, each view creation requests fresh items, and the results go to
        // SliderItemsCallback.
        if (dataSource != null && row != null) {
            SliderItemsCallback callback = new SliderItemsCallback(this);
            RowDataSource.Request request = new RowDataSource.Request();
            request.setCacheEnabled(false);
            dataSource.loadRow(row, request, callback);
        }

        titleView = view.findViewById(R.id.sliderDetailsTitle);
        descriptionView = view.findViewById(R.id.sliderDetailsDescription);
        detailsContainer = view.findViewById(R.id.sliderDetailsContainer);

        DisplaySettings.TextStyle titleFont = App.instance.services.getDisplaySettings().getTitleStyle();
        DisplaySettings.TextStyle descriptionFont = App.instance.services.getDisplaySettings().getTextStyle();

        // slider details
        if (useSliderDetails) {
            // set height of details section based on text heights
            int titleHeight = ViewUtils.getTextHeight(App.instance.services.getDisplaySettings().getTitleStyle().size);
            int descHeight = ViewUtils.getTextHeight(App.instance.services.getDisplaySettings().getTextStyle().size) * 4;

            // title height + 4 lines of desc + 3 margins
            int sliderHeight = titleHeight + descHeight + (3 * deviceSettings.get().getBaseMargin());
            // For example, a title height of 30, a line height of 20 and a base margin of 8 give a
            // container of 30 + 80 + 24 = 134 tall.
            detailsContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sliderHeight));

            titleView.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
            detailsContainer.setVisibility(View.VISIBLE);

            titleView.setTypeface(titleFont.typeface);
            titleView.setTextSize(titleFont.size);

            descriptionView.setTypeface(descriptionFont.typeface);
            descriptionView.setTextSize(descriptionFont.size);
            // Shrinks the description from its font size down to 6, in steps of 2, in dp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(descriptionView, 6, descriptionFont.size,
                    2, TypedValue.COMPLEX_UNIT_DIP);

            // Both texts end with an ellipsis when they overflow.
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            descriptionView.setEllipsize(TextUtils.TruncateAt.END);

            titleView.setTextColor(textColor);
            descriptionView.setTextColor(textColor);

            ViewGroup.MarginLayoutParams margin =
                    (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();

            // The base margin falls back to 0 when device settings are absent. Each text view gets
            // it on the left, top and right, with none at the bottom, and requestLayout applies
            // the changed params.
            int baseMargin = deviceSettings.map(DeviceSettings::getBaseMargin).orElse(0);
            margin.setMargins(baseMargin, baseMargin, baseMargin, 0);
            titleView.requestLayout();

            margin = (ViewGroup.MarginLayoutParams) descriptionView.getLayoutParams();
            margin.setMargins(baseMargin, baseMargin, baseMargin, 0);

            descriptionView.requestLayout();
        } else {
            // Without details, all three views are hidden, and scheduleAutoSlide never writes to
            // the text views.
            titleView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            detailsContainer.setVisibility(View.GONE);
        }
    }
}
