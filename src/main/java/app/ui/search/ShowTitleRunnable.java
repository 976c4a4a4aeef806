/*
 * Makes the owning SearchFragment's title view visible when run, for example from a posted task.
 */
package app.ui.search;

import android.view.View;

public final class ShowTitleRunnable implements Runnable {
    public final SearchFragment fragment;

    public ShowTitleRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.titleView.setVisibility(View.VISIBLE);
    }
}
