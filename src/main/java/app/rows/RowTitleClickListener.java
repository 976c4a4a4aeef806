package app.rows;

import android.view.View;

/** The row title: opens the row's full page. */
public final class RowTitleClickListener implements View.OnClickListener {
    public final BaseRowFragment fragment;

    public RowTitleClickListener(BaseRowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openRowPage();
    }
}
