/*
 * Reacts to Section updates. A non-null section that Helpers reports as ready starts the app's
 * loading tracker, has the fragment reload its data, then finishes the tracker. Anything else
 * cancels the tracker.
 */
package app.columns;

import androidx.lifecycle.Observer;

import app.data.model.Section;

import com.codes.app.App;

import app.util.Helpers;

public final class ColumnStateObserver implements Observer {
    public final ColumnFragment fragment;

    @Override
    public final void onChanged(Object section) {
        ColumnFragment columnFragment = this.fragment;
        Section current = (Section) section;
        // A null section, or one that is not ready, only cancels the tracker and skips reloading.
        if (current != null && Helpers.isSectionReady(current)) {
            App.instance.services.getLoadingTracker().start();
            columnFragment.reloadData();
            // finish runs as soon as reloadData returns, in the same call as start.
            App.instance.services.getLoadingTracker().finish();
        } else {
            App.instance.services.getLoadingTracker().cancel();
        }
    }

    public ColumnStateObserver(ColumnFragment columnFragment) {
        this.fragment = columnFragment;
    }
}
