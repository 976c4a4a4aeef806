package app.rows;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.data.Row;
import app.core.config.RowFactory;
import app.core.config.UserSettings;
import app.model.level.Level;
import app.section.pager.SectionListFragment;
import app.util.ViewHelper;

import com.codes.ui.view.custom.LevelBadge;
import com.kidzbop.plus.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Page Section
 */
public class ListPageFragment extends BaseRowFragment {
    /**
     * Set only by setLoadMoreEnabled when the title is enabled. While false, openRowPage does
     * nothing.
     */
    public boolean detailsIconVisible = false;
    public boolean showLevelBadge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once at creation; bindRowTitle checks it each time the title is bound.
        showLevelBadge = userSettings.map(UserSettings::isLevelBadgeEnabled).orElse(Boolean.FALSE);
    }

    @Override
    public boolean hasMoreItems() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        RecyclerView.LayoutManager manager;
        // Grid rows use the configured column count. Other rows become a vertical list, laid out
        // from the end when the row is reversed.
        if (row.isGrid()) {
            manager = new GridLayoutManager(getContext(), row.getGrid().getColumns());
        } else {
            manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, row.isReversed());
        }
        return manager;
    }

    @Override
    public void setRowVisibility(boolean hide) {
        super.setRowVisibility(hide);

        // With the header hidden, the spacing padding is dropped while the row is hidden and put
        // back when it is shown.
        if (hideRowHeader) {
            ViewHelper.setPadding(recyclerView, hide ? 0 : itemSpacing);
        }
    }

    /**
     * Set the visibility of the details icon or register for load more events.
     *
     * @param loadMoreEnabled true if we should enable load more events
     */
    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // With a title, load more becomes the details icon, which opens the full page through
        // openRowPage. Without one, the adapter raises load-more events itself, with this fragment
        // as the listener.
        if (isTitleEnabled) {
            ViewHelper.setVisibility(getView(), R.id.detailsIconView, loadMoreEnabled ? View.VISIBLE : View.GONE);
            detailsIconVisible = loadMoreEnabled;
        } else {
            adapter.hasMore = loadMoreEnabled;
            adapter.loadMoreListener = this;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lets an enclosing scrolling parent drive the scroll instead of the list scrolling on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        ViewHelper.setPadding(recyclerView, itemSpacing);
    }


    @Override
    public void openRowPage() {
        if (!detailsIconVisible) {
            return;
        }

        List<Row> rows = new ArrayList<>();
        // The section page receives a one-element list holding a pager row built from this row.
        rows.add(RowFactory.forPager(row));

        if (getActivity() != null && getActivity().getFragmentManager() != null) {
            FragmentManager fragmentManager = getActivity().getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            Fragment fragment = new SectionListFragment();
            Bundle bundle = new Bundle();
            // ArrayList is Serializable, so the cast holds for the list built above.
            bundle.putSerializable("param_pager_section", (Serializable) rows);
            fragment.setArguments(bundle);

            transaction.add(R.id.content_layout, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }


    @Override
    public void bindRowTitle(View view) {
        super.bindRowTitle(view);

        // The badge is shown only when the setting is on and the row info carries a level.
        if (showLevelBadge && row.getInfo() != null && row.getInfo().getLevel() != null) {
            Level levelInfo = row.getInfo().getLevel();
            LevelBadge levelBadge = view.findViewById(R.id.levelBadge);
            levelBadge.setLevel(levelInfo);

            int spacing = itemSpacing;

            // With itemSpacing 16 the margins are left 16, top 8, right 0, bottom 8.
            ViewHelper.setMargins(levelBadge, spacing, spacing / 2, 0, spacing / 2);
        }
    }
}
