package app.rows;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final BaseDetailFragment fragment;

    public RefreshClickListener(final BaseDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same action as ReloadClickListener: any click reloads the fragment.
     */
    @Override public void onClick(final View view) {
        this.fragment.reload();
    }
}
