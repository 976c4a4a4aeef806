package app.columns;

import android.view.View;

import app.catalog.Visitable;
import app.core.api.response.ListResponse;
import app.network.ApiResponse;

/** One column of a column pager; after a pull-to-refresh it scrolls back to the item that was on top. */
public class ColumnFragment extends ColumnPageFragment {
    public int savedPosition;

    @Override
    public void onRefresh() {
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getBottom() > recyclerView.getPaddingTop()) {
                savedPosition = recyclerView.getChildAdapterPosition(child);
                break;
            }
        }
        super.onRefresh();
    }

    @Override
    public void onDataLoaded(ApiResponse<ListResponse<Visitable>> result) {
        super.onDataLoaded(result);
        if (savedPosition > 0 && recyclerView != null) {
            recyclerView.post(new RestorePositionRunnable(this));
        }
    }

    /** Loads the column again from its first page. */
    public void reloadData() {
        onRefresh();
    }

    public void restorePosition(int position) {
        savedPosition = 0;
        if (new IndexBelowFilter(this).test(position) && LinearLayoutFilter.instance.test(layoutManager)) {
            recyclerView.scrollToPosition(position);
        }
    }
}
