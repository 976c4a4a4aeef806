/*
 * Builds the TV section screen from a section held in an activity-scoped view model. onCreate
 * reads section config into flags and registers for bus events; onViewCreated binds the views,
 * arranges banner, footer and header space from those flags and the current video height, and sets
 * the rows layout to start at child 1; onResume then adds a child fragment for each filtered row.
 * Bus events debounce footer updates, scroll to a requested row after a delay, and refresh row
 * focus, all working on the shared rowsLayout and section fields.
 */
package app.section;

import java8.util.Optional;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;
import java8.util.stream.RefStreams;

import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.lifecycle.ViewModelProvider;

import com.codes.app.App;
import com.codes.ui.view.custom.tv.TVBanner;
import com.codes.ui.view.custom.tv.TVFooter;
import com.codes.ui.view.custom.tv.TVSectionLinearLayout;
import com.codes.ui.view.custom.tv.TVToolBar;
import com.kidzbop.plus.R;

import app.catalog.InlineText;
import app.catalog.MediaItem;
import app.core.content.TextItem;
import app.data.layout.DeviceLayout;
import app.data.model.Section;
import app.core.common.config.SectionConfig;
import app.core.event.RowFocusEvent;
import app.core.event.ScrollToRowEvent;
import app.core.event.tv.FooterUpdateEvent;
import app.core.event.tv.RowsLayoutUpdateEvent;
import app.core.filter.RowFilter;
import app.core.ui.TvViewModel;
import app.util.ViewUtils;
import app.core.video.state.VideoViewModel;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

// App rows container
public class TVSectionFragment extends BaseFeatureFragment implements TVSectionLinearLayout.NavigationListener, ToolBarCollapsible {

	/**
	 * Base for the start and initial selected child index of the rows layout, which onViewCreated sets one
	 * above it.
	 */
	private static final int DEFAULT_INDEX = 0;

	/**
	 * Set by updateRows from the view model's current section value; toString and the
	 * scroll-to-row handler read it.
	 */
	public Section section;
	public TvViewModel tvViewModel;
	public VideoViewModel videoViewModel;

	public boolean hideFooter;
	public boolean hasBanner;
	public float headerTopMargin;
	public float headerHeight;
	/**
	 * Extra pixels added after the header height is converted from dp.
	 */
	public int headerOffset;

	/**
	 * Container with id R.id.rows, the same id row fragments are added into.
	 */
	public TVSectionLinearLayout rowsLayout;
	public TVFooter footer;
	public LinearLayout bannerGradient;
	public TVBanner banner;
	public TVToolBar toolBar;

	public Space headerSpace;
	/**
	 * Holds only the pending footer update, which onFooterUpdate clears and reposts.
	 */
	public final Handler uiHandler = new Handler();

	/**
	 * Chooses the footer text in order: a filtered inline text label mapped through
	 * FooterLabelFunction, then the playing label when the current playback item's resolved id
	 * matches focusedId, otherwise the default label.
	 */
	public final String getFooterLabel(final MediaItem item, final String focusedId) {
		final String label = item.observeInlineText()
			.map(InlineText::getTextItem)
			.filter(FooterTextFilter.INSTANCE)
			.map(TextItem::getText)
			.map(new FooterLabelFunction(this))
			.orElse(null);

		// Computed even when a label was found; with no current playback item it is false.
		final boolean isPlayingSelected = App.instance.services.playback().currentItem()
			.map(MediaItem::getResolvedId)
			.map(new IdMatchFunction(focusedId))
			.orElse(Boolean.FALSE);

		if (label != null) {
			return label;
		} else if (isPlayingSelected) {
			return getString(R.string.tv_footer_label_playing);
		} else {
			return getString(R.string.tv_footer_label);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Timber.d("onCreate");
		// With no section config every flag falls back to false and every size to zero.
		this.hasBanner = sectionConfig.map(BannerEnabledFunction.INSTANCE).orElse(Boolean.FALSE);
		this.hideFooter = sectionConfig.map(SectionConfig::isFooterHidden).orElse(Boolean.FALSE);
		this.headerTopMargin = sectionConfig.map(SectionConfig::getHeaderTopMargin).orElse(0f);
		this.headerHeight = sectionConfig.map(SectionConfig::getHeaderHeight).orElse(0f);
		this.headerOffset = sectionConfig.map(SectionConfig::getHeaderOffset).orElse(0);
		// Scoped to the activity, so other fragments of the same activity share these view model
		// instances.
		this.tvViewModel = new ViewModelProvider(requireActivity()).get(TvViewModel.class);
		this.videoViewModel = new ViewModelProvider(requireActivity()).get(VideoViewModel.class);
		// Paired with the matching call on the same instance in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
		Timber.d("onCreateView");
		// Inflating with a null root ignores the layout attributes of the inflated root view.
		return inflater.inflate(R.layout.fragment_tv_section, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public final void hideToolBarMargin() {
		toolBar.setVisibility(View.GONE);
		requireView().findViewById(R.id.toolBarMarginSpace).getLayoutParams().height = 0;
	}

	@Override
	public void collapseToolBar() {
		// toolBar stays null until onViewCreated binds it.
		if (this.toolBar != null) {
			this.toolBar.collapse();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Timber.d("onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		Timber.d("onResume");
		// Rows are rebuilt on every onResume call. RowFragmentConsumer skips rows whose fragment tag
		// already exists, so repeated calls add no duplicates.
		updateRows();
	}

	/**
	 * Does nothing until the view model holds a section; a null section or null row list gives an
	 * empty stream, so no fragments are added.
	 */
	public final void updateRows() {
		Timber.d("updateRows");
		if (tvViewModel.sectionData.getValue() != null) {
			this.section = tvViewModel.sectionData.getValue();
			// One counter per rebuild, so indexes restart at 0 on each call.
			final AtomicInteger counter = new AtomicInteger();
			final Object rows = Optional.ofNullable(section).map(Section::getRows).map(StreamSupport::stream).orElse(null);
			((Stream) (rows == null ? RefStreams.empty() : rows)).filter(RowFilter.of(false, true)).forEach(new RowFragmentConsumer(this, counter));
		}
	}

	@Override
	public String toString() {
		// Shows "?" until a section is loaded; the hash code tells instances apart in logs.
		return (section != null ? section.getTitle() : "?") + " @" + hashCode();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFooterUpdate(FooterUpdateEvent event) {
		// Clears every pending post before scheduling, so a burst of events only applies the last
		// one: three events 30 ms apart run just the third, 100 ms after it arrives.
		uiHandler.removeCallbacksAndMessages(null);
		uiHandler.postDelayed(new FooterUpdateRunnable(this, event), 100);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onScrollToRowEvent(ScrollToRowEvent event) {
		// Scroll the target row into view
		final int selectedIndex = event.rowIndex;
		// Subsection id
		final String sectionId = event.sectionId;
		// Read when the event arrives and passed unchanged into the posted RowFocusEvent.
		final int targetRowIndex = DeviceLayout.getInstance().getRowOffset();
		final boolean isLimitedScroll = DeviceLayout.getInstance().isTv();

		// A negative row index is ignored, and section ids are compared without regard to case.
		if (selectedIndex > -1 && sectionId.equalsIgnoreCase(this.section.getId())) {
			// Wait for the view to be ready
			rowsLayout.postDelayed(
				new Runnable() {
					@Override
					public void run() {
						// Reset row selection
						rowsLayout.setSelectedItem(selectedIndex);
						rowsLayout.updateFocus();
						final TVSectionLinearLayout layout = rowsLayout;
						int childIndex = selectedIndex;
						final int focusedRow;
						// Off TV, the requested index counts visible rows from startIndex: with
						// startIndex 1, child 2 gone and children 1 and 3 visible, index 1 maps to
						// child 3 and focusedRow 2. If no visible child matches, the index is used
						// unchanged as a child position.
						if (!isLimitedScroll) {
							// Map the index to the matching visible child
							int visibleCount = 0;
							for (int position = layout.startIndex; position < layout.getChildCount(); position++) {
								if (layout.getChildAt(position).getVisibility() == View.VISIBLE) {
									if (visibleCount >= childIndex) {
										childIndex = position;
										break;
									}
									visibleCount++;
								}
							}
							// Reported row is one below the child position, so with startIndex 1
							// the first row child reports 0.
							focusedRow = childIndex - 1;
						} else {
							focusedRow = childIndex;
						}
						View child = layout.getChildAt(childIndex);
						layout.setSelectedItem(childIndex);
						// Scrolls so the child's top sits scrollOffset pixels below the viewport
						// top, over scrollDuration, which is 300 once DelayedScrollRunnable has
						// run.
						ObjectAnimator.ofInt(layout, "scrollY", (int) child.getY() - layout.scrollOffset)
							.setDuration(layout.scrollDuration)
							.start();
						child.requestFocus();
						// Send information on the next focused item
						EventBus.getDefault().post(new RowFocusEvent(focusedRow, targetRowIndex, sectionId));
					}
				},
				// Delay
				2000
			);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateRowsLayout(RowsLayoutUpdateEvent event) {
		// Force a focus update on the rows
		Timber.d("Updated focus in Section Fragment : %s", rowsLayout != null && rowsLayout.hasFocus());

		// Events can arrive before onViewCreated binds rowsLayout, so a missing layout is skipped.
		final TVSectionLinearLayout layout = Optional.ofNullable(this.rowsLayout).orElse(null);
		if (layout != null) {
			layout.updateFocus();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Timber.d("onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		Timber.d("onStop");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Timber.d("onViewCreated");

		toolBar = view.findViewById(R.id.tvToolBar);
		footer = view.findViewById(R.id.footerView);
		bannerGradient = view.findViewById(R.id.bannerFooterGradient);
		banner = view.findViewById(R.id.bannerView);
		headerSpace = view.findViewById(R.id.space_video_header);

		// Bound to the view lifecycle, so the observer stops when the view is destroyed.
		this.tvViewModel.sectionData.observe(getViewLifecycleOwner(), new SectionObserver(this));

		if (this.hideFooter) {
			footer.setVisibility(View.GONE);
		}

		// A banner hides the footer and the toolbar with its margin, regardless of hideFooter.
		if (this.hasBanner) {
			banner.setVisibility(View.VISIBLE);
			hideToolBarMargin();
			footer.setVisibility(View.GONE); // Hide footer
			bannerGradient.setVisibility(View.VISIBLE);
			bannerGradient.setAlpha(0.7f);
			final String TRANSPARENT = "00";
			final String OPAQUE = "ff";
			String footerHexColor = sectionConfig.map(new FooterColorFunction(this))
				.orElse(null);

			// Only a colour containing '#' is used; longer strings keep their first seven
			// characters, so "#1A2B3C80" becomes "#1A2B3C", then "ff" and "00" are appended for an
			// opaque bottom fading to a transparent top.
			if (footerHexColor != null && footerHexColor.contains("#")) {
				// Handle Strings with alpha values
				if (footerHexColor.length() > 7) {
					footerHexColor = footerHexColor.substring(0, 7);
				}

				GradientDrawable gradient = new GradientDrawable(
					GradientDrawable.Orientation.BOTTOM_TOP,
					new int[] { ViewUtils.parseColor(footerHexColor + OPAQUE), ViewUtils.parseColor(footerHexColor + TRANSPARENT) }
				);
				gradient.setCornerRadius(0f);

				bannerGradient.setBackground(gradient);
			}
		} else {
			banner.setVisibility(View.GONE);
		}

		rowsLayout = view.findViewById(R.id.rows);
		rowsLayout.setNavigationListener(this);

		// A missing video height counts as 0, which hides the header space.
		final int videoHeight = Optional.ofNullable(videoViewModel.videoHeight.getValue()).orElse(0);

		headerSpace.getLayoutParams().height = videoHeight;
		final int visibility = videoHeight > 0 ? View.VISIBLE : View.GONE;
		headerSpace.setVisibility(visibility);

		// A visible video header hides the toolbar margin; otherwise a banner zeroes the header
		// item and uses a top margin instead, and with neither the header item height comes from
		// config.
		if (visibility == View.VISIBLE) {
			hideToolBarMargin();
		} else if (hasBanner) {
			rowsLayout.setHeaderItemHeight(0);
			FrameLayout.LayoutParams rowsLayoutParams = (FrameLayout.LayoutParams) rowsLayout.getLayoutParams();
			rowsLayoutParams.topMargin = ViewUtils.dpToPx(headerTopMargin);
			rowsLayout.setLayoutParams(rowsLayoutParams);
		} else {
			// dp is converted first and the offset added in pixels: 100 dp at density 2 plus
			// offset 10 gives 210.
			rowsLayout.setHeaderItemHeight(ViewUtils.dpToPx(headerHeight) + headerOffset);
		}

		// Rows start at child 1, leaving child 0 outside the start index, and the first row is
		// selected.
		int initialIndex = DEFAULT_INDEX + 1;
		rowsLayout.startIndex = initialIndex;
		rowsLayout.setSelectedItem(initialIndex);

		// Apply the row scroll duration after the first load
		rowsLayout.postDelayed(new DelayedScrollRunnable(this), 1000);
	}

	/**
	 * Reaching the end of row navigation triggers no action.
	 */
	@Override
	public void onNavigationEnd() {
	}
}
