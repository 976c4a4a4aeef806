package app.section;

import java8.util.Optional;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.codes.app.App;

import app.core.input.keys.KeyNavigationCallbacks;
import app.core.input.keys.KeyNavigationListener;
import app.ui.favorites.BaseItemListFragment;
import app.core.ui.list.RowsAdapter;
import app.core.ui.widget.recycler.scroll.RowSmoothScroller;
import timber.log.Timber;

/**
 * An {@code BaseItemListFragment} subclass that introduces awareness of
 * user-interaction.
 */
public abstract class BaseSectionFragment extends BaseItemListFragment implements KeyNavigationCallbacks {

	public LinearSmoothScroller smoothScroller;
	public boolean hasBanner;
	public final KeyNavigationListener keyListener = new KeyNavigationListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Takes the banner-enabled setting, false when unset.
		hasBanner = sectionConfig.map(BannerEnabledFunction.INSTANCE).orElse(Boolean.FALSE);
		// Smooth scroller whose target position applyPosition stores.
		smoothScroller = new RowSmoothScroller(getContext());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Enable focus management
		view.setFocusable(true);
		view.setOnKeyListener(this.keyListener);

		view.setOnFocusChangeListener(new ViewFocusListener(this));
		App.instance.services.playback().state().observe(getViewLifecycleOwner(), new PlaybackStateObserver(this));
	}

	@Override
	public boolean onInfo(View view) {
		// Does nothing
		return false;
	}

	@Override
	public boolean onRight(View view) {
		// Does nothing
		return false;
	}

	@Override
	public boolean onRewind(View view) {
		// Does nothing
		return false;
	}

	@Override
	public boolean onSelect(View view) {
		// Select a row
		Optional selected = Optional.ofNullable(adapter)
			.filter(SectionInstancePredicate.INSTANCE)
			.map(SectionCastFunction.INSTANCE)
			.map(RowsAdapter::getSelectedItem)
			.filter(new ContentAccessFilter(this));
		SelectedItemConsumer consumer = new SelectedItemConsumer(this);
		Object value = selected.orElse(null);
		if (value != null) {
			consumer.accept(value);
		}

		// Always consumed
		return true;
	}

	@Override
	public boolean onUp(View view) {
		// Select the previous row
		Optional previous = adapterRows()
			.map(PreviousRowFunction.INSTANCE)
			.filter(PreviousRowPredicate.INSTANCE);
		RowSelectedConsumer selectedConsumer = new RowSelectedConsumer(this);
		LeaveRowsRunnable leaveRows = new LeaveRowsRunnable(this);
		Object value = previous.orElse(null);
		if (value != null) {
			selectedConsumer.accept(value);
		} else {
			leaveRows.run();
		}

		// Always consumed
		return true;
	}

	@Override
	public boolean onDown(View view) {
		// Select the next row
		Optional next = adapterRows().map(NextRowFunction.INSTANCE).filter(TruthyPredicate.INSTANCE);
		NextRowConsumer nextConsumer = new NextRowConsumer(this);
		Object value = next.orElse(null);
		if (value != null) {
			nextConsumer.accept(value);
		}

		// Always consumed
		return true;
	}

	@Override
	public boolean onLeft(View view) {
		// Not handled here
		return false;
	}

	@Override
	public boolean onMenu(View view) {
		// Not handled here
		return false;
	}

	@Override
	public boolean onBack(View view) {
		// Not handled here
		return false;
	}

	@Override
	public boolean onFastForward(View view) {
		// Not handled here
		return false;
	}

	@Override
	public boolean onPlayPause(View view) {
		// Not handled here
		return false;
	}

	/**
	 * Empty when adapter is null; otherwise SectionSelector casts the adapter field.
	 */
	public final Optional<RowsAdapter> adapterRows() {
		return Optional.ofNullable(adapter).map(new SectionSelector(this));
	}

	/**
	 * Responds to a row selection with a scroll action.
	 *
	 * @param position the index position of the target row.
	 */
	public void selectRow(final int position) {
		Optional selection = adapterRows()
			.map(new SelectRowFunction(position))
			.filter(RowSelectedPredicate.INSTANCE);
		LeaveRowsRunnable leaveRows = new LeaveRowsRunnable(this);
		if (selection.isPresent()) {
			applyPosition();
		} else {
			leaveRows.run();
		}
	}

	/**
	 * Responds to focus changes.
	 *
	 * @param trueIfFocused whether the list gains focus.
	 */
	public void onFocusChanged(boolean trueIfFocused) {
		Timber.d("onFocusChanged: " + trueIfFocused + " " + this);

		FocusChangeConsumer consumer = new FocusChangeConsumer(this, trueIfFocused);
		Object rows = adapterRows().orElse(null);
		if (rows != null) {
			consumer.accept(rows);
		}
	}

	/**
	 * Stores the selected position as the scroll target and starts the scroll.
	 */
	public final void applyPosition() {
		// With no selected position the stored target stays unchanged, but the scroll and
		// onRowsReady still run.
		final Object position = adapterRows()
			.map(RowsAdapter::getSelectedPosition)
			.orElse(null);
		if (position != null) {
			smoothScroller.setTargetPosition((Integer) position);
		}

		// Posted, so the scroll starts on a later message-loop turn rather than inside this call.
		recyclerView.post(new SmoothScrollRunnable(this));

		onRowsReady();
	}

	/**
	 * Called at the end of every applyPosition call.
	 */
	public abstract void onRowsReady();
}
