/*
 * Section screen whose rows sit in a ScrollView beneath a video header space. It takes the section
 * and header view models from the activity, observes them once its view exists, and adds missing
 * rows through updateRows on each resume. It is registered on EventBus from onCreate to onDestroy;
 * a ScrollToRowEvent for this section scrolls to the requested row after a delay and posts a
 * RowFocusEvent in reply.
 */
package app.section;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.lifecycle.ViewModelProvider;

import app.data.layout.DeviceLayout;
import app.data.model.Theme;
import app.core.event.RowFocusEvent;
import app.core.event.ScrollToRowEvent;
import app.ui.HeaderViewModel;
import app.util.ViewUtils;
import app.viewmodel.SectionViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSectionFragment extends SectionFragment implements ToolBarCollapsible {
    public static final int DEFAULT_SCROLL;
    public SectionViewModel sectionViewModel;
    public HeaderViewModel headerViewModel;
    public Space videoHeader;
    public int iconRes;

    public LinearLayout rowsLayout;
    public ScrollView scrollView;

    static {
        DEFAULT_SCROLL = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Scoped to the activity, so fragments in the same activity that ask for these classes get
        // the same instances.
        this.sectionViewModel = new ViewModelProvider(requireActivity()).get(SectionViewModel.class);
        this.headerViewModel = new ViewModelProvider(requireActivity()).get(HeaderViewModel.class);

        // The check prevents a second registration; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(com.kidzbop.plus.R.layout.fragment_section, container, false);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after the parent's onResume; rows already present by tag are skipped.
        updateRows();
    }

    /** The screen's title follows the toolbar's. */
    public void bindTitle() {
        requireActivity().setTitle(title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToRowEvent(ScrollToRowEvent event) {
        final int index = event.rowIndex;
        final int adapterViewOffsetY = DeviceLayout.getInstance().getRowOffset();
        final boolean isTv = DeviceLayout.getInstance().isTv();
        final String sectionId = event.sectionId;

        // Acts only for a non-negative index whose section id matches this section's, ignoring
        // case; section must already be set.
        if (index > -1 && sectionId.equalsIgnoreCase(section.getId())) {
            long scrollDelay = 1000L;

            // The scroll runs 1000 ms later on the scroll view's handler, reading the row views as
            // they are at that moment.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScrollView scrollView = VideoSectionFragment.this.scrollView;
                    LinearLayout rows = VideoSectionFragment.this.rowsLayout;

                    int rowIndex = index;
                    int eventIndex;

                    // Off TV the event index counts visible rows only, so hidden rows are skipped
                    // to find the child index. Example: children [visible, gone, visible, visible]
                    // with index 2 give child 3; if there are too few visible rows, rowIndex keeps
                    // the original index.
                    if (!isTv) { // Not on TV
                        int visibleCount = 0;

                        // Find row index considering hidden rows
                        for (int i = 0; i < rows.getChildCount(); i++) {
                            if (rows.getChildAt(i).getVisibility() == View.VISIBLE) {
                                if (visibleCount >= rowIndex) {
                                    rowIndex = i;
                                    break;
                                }

                                visibleCount++;
                            }
                        }

                        // Off TV the posted index is one less than the child index, so the example
                        // above posts 2; on TV both are the event index.
                        eventIndex = rowIndex - 1;
                    } else {
                        eventIndex = rowIndex;
                    }

                    View row = rows.getChildAt(rowIndex);
                    // getBottom minus getHeight is the row's top, so the row's top edge is
                    // scrolled to the top of the view.
                    scrollView.scrollTo(0, row.getBottom() - row.getHeight());
                    row.requestFocus();

                    EventBus.getDefault().post(new RowFocusEvent(eventIndex, adapterViewOffsetY, sectionId));
                }
            }, scrollDelay);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        videoHeader = view.findViewById(com.kidzbop.plus.R.id.space_video_header);
        rowsLayout = view.findViewById(com.kidzbop.plus.R.id.rows);
        scrollView = view.findViewById(com.connectsdk.R.id.scrollView);

        // These observers follow the view lifecycle, so they stop when the view is destroyed and
        // are added again if it is recreated.
        headerViewModel.headerState.observe(this.getViewLifecycleOwner(), new HeightObserver(this));

        sectionViewModel.rowsState.observe(this.getViewLifecycleOwner(), new RowsObserver(this));
        sectionViewModel.rowsState.observe(this.getViewLifecycleOwner(), new TitleObserver(this));

        // A background image URL from the theme, when present, is drawn behind the whole root
        // view.
        Theme theme = themeConfig.orElse(null);

        if (theme != null && getContext() != null) {
            String imageUrl = theme.getBackgroundImage(getContext());

            if (imageUrl != null) {
                ViewUtils.applyBackground(getContext(), view, imageUrl);
            }
        }
    }
}
