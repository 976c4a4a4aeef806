package app.rows;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final BaseDetailFragment fragment;

    public ReloadClickListener(final BaseDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any click reloads the fragment; the clicked view is not used.
     */
    @Override public void onClick(final View view) {
        this.fragment.reload();
    }
}
