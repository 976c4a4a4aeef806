package app.columns;

import e.q.s;

import i.a.i0.d_2;

/**
 * Each emitted item must be a DataObservable; it gets a new ColumnDataObserver bound to this
 * fragment and column index.
 */
public final class ColumnSubscriber implements d_2 {
    public final ColumnFragment fragment;
    public final int index;

    @Override
    public final void accept(Object obj) {
        ColumnFragment columnFragment = this.fragment;
        int i = this.index;
        ((s) obj).observe(columnFragment.y1(), new ColumnDataObserver(columnFragment, i));
    }

    public ColumnSubscriber(ColumnFragment columnFragment, int i) {
        this.fragment = columnFragment;
        this.index = i;
    }
}
