/*
 * Row fragment for a row shown inside a detail screen. It never reports more items of its own and
 * always routes load-more through its adapter. It scrolls to a requested item when a
 * ScrollToRowItemEvent names both its row index and its source id. It opens the row's full page
 * either through the favorites route or by publishing the row to the activity's SectionViewModel
 * and replacing the content area with a VideoSectionFragment.
 */
package app.rows;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.config.data.Row;
import app.data.model.Section;
import app.event.ScrollToRowItemEvent;
import app.screen.navigation.Navigator;
import app.section.VideoSectionFragment;
import app.viewmodel.SectionViewModel;

import com.kidzbop.plus.R;


import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class RowDetailFragment extends BaseRowFragment {
    /**
     * Packs the row, the index and the title flag under param_ keys; the index is boxed, so a null
     * index is stored as is.
     */
    public static RowDetailFragment newInstance(Row row, boolean isEnableTitle, Integer rowIndex) {
        RowDetailFragment fragment = new RowDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("param_row", row);
        args.putSerializable("param_index", rowIndex);
        args.putSerializable("param_isEnableTitle", isEnableTitle);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public boolean hasMoreItems() {
        return false;
    }


    /**
     * Delivered on the main thread. Scrolling needs a matching row index, a selected item index of
     * zero or more, and an event source id equal to this row's source id, ignoring case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToRowItemEvent(ScrollToRowItemEvent event) {
        // only scroll when the event targets this row
        if((event.rowIndex == rowIndex) && (selectedItemIndex >= 0) && event.sourceId.equalsIgnoreCase(
            ((Row.Source) row.getSource().get()).getId())) {
            recyclerView.scrollToPosition(event.position);
        }
    }

    /**
     * Register for load more events.
     *
     * @param loadMoreEnabled true if we should enable load more events
     */
    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // Load more always goes through the adapter here, with this fragment as the listener;
        // there is no details-icon path.
        adapter.hasMore = loadMoreEnabled;
        adapter.loadMoreListener = this;
    }


    /*
     * open the section fragment
     */
    @Override
    public void openRowPage() {
        // Favorites rows go through the Navigator route instead of a section fragment.
        if (row.isFavorites()) {
            Navigator.open("favorites");
            return;
        }
        // The row is published before the transaction is committed, and the replace is pushed onto
        // the back stack, so Back restores the previous content.
        if (getActivity() != null && getActivity().getFragmentManager() != null) {
            // It takes this row's own page from the activity's view model.
            new ViewModelProvider(requireActivity()).get(SectionViewModel.class).rowsState.setValue(Section.of(row));
            FragmentManager fragmentManager = getActivity().getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.content_layout, new VideoSectionFragment(), null);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
