/*
 * Calls the fragment's restorePosition with its savedPosition, which is read when run() executes
 * rather than when the runnable is built.
 */
package app.columns;

public final class RestorePositionRunnable implements Runnable {
    public final ColumnFragment fragment;

    @Override
    public final void run() {
        fragment.restorePosition(fragment.savedPosition);
    }

    public RestorePositionRunnable(ColumnFragment columnFragment) {
        this.fragment = columnFragment;
    }
}
