package app.section;

import android.view.View;

/** Moves the focus out of the rows, up to the view above them. */
public final class LeaveRowsRunnable implements Runnable {
    public final BaseSectionFragment owner;

    public LeaveRowsRunnable(BaseSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        View view = owner.getView();
        if (view != null) {
            View up = view.focusSearch(View.FOCUS_UP);
            if (up != null) up.requestFocus();
        }
    }
}
