package app.columns;

public final class RefreshRunnable implements Runnable {
    public final ColumnFragment fragment;

    @Override
    public final void run() {
        ColumnFragment columnFragment = this.fragment;
        // savedPosition is read when the runnable runs, not when it is posted.
        columnFragment.restorePosition(columnFragment.savedPosition);
    }

    public RefreshRunnable(ColumnFragment columnFragment) {
        this.fragment = columnFragment;
    }
}
