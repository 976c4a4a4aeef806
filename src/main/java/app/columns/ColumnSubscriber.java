package app.columns;

import androidx.lifecycle.MutableLiveData;

import java8.util.function.Consumer;

/**
 * Each emitted item must be a MutableLiveData; it gets a new ColumnDataObserver bound to this
 * fragment and column index.
 */
public final class ColumnSubscriber implements Consumer {
    public final ColumnFragment fragment;
    public final int index;

    @Override
    public final void accept(Object obj) {
        ColumnFragment columnFragment = this.fragment;
        int i = this.index;
        ((MutableLiveData) obj).observe(columnFragment.requireActivity(), new ColumnDataObserver(columnFragment, i));
    }

    public ColumnSubscriber(ColumnFragment columnFragment, int i) {
        this.fragment = columnFragment;
        this.index = i;
    }
}
