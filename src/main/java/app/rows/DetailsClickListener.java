package app.rows;

import android.view.View;

/** The details icon: opens the row's full page. */
public final class DetailsClickListener implements View.OnClickListener {
    public final BaseRowFragment fragment;

    public DetailsClickListener(BaseRowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openRowPage();
    }
}
