/*
 * Hides the owning SearchFragment's title view when run, for example from a posted task.
 */
package app.ui.search;

import android.view.View;

public final class HideTitleRunnable implements Runnable {
    public final SearchFragment fragment;

    public HideTitleRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.titleView.setVisibility(View.GONE);
    }
}
