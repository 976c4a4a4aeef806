package app.rows;

import android.view.View;

public final class SectionClickListener implements View.OnClickListener {
    public final BaseRowFragment fragment;

    public SectionClickListener(BaseRowFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A click opens the row's full page through openRowPage.
     */
    @Override public void onClick(final View view) {
        this.fragment.openRowPage();
    }
}
