package app.columns;

import androidx.lifecycle.Observer;

import app.data.model.Section;

import com.codes.app.App;

import e.d0.a;

public final class ColumnStateObserver implements Observer {
    public final ColumnFragment fragment;

    @Override
    public final void onChanged(Object section) {
        ColumnFragment columnFragment = this.fragment;
        Section current = (Section) section;
        // A null section, or one that fails a.s, only cancels the tracker and skips reloading.
        if (current != null && a.s(current)) {
            App.instance.services.getLoadingTracker().start();
            columnFragment.reloadData();
            // finish is skipped if reloadData throws, leaving the tracker started.
            App.instance.services.getLoadingTracker().finish();
        } else {
            App.instance.services.getLoadingTracker().cancel();
        }
    }

    public ColumnStateObserver(ColumnFragment columnFragment) {
        this.fragment = columnFragment;
    }
}
