/*
 * Hands every tap on its view to the row fragment's openRowPage, which opens the row's full page.
 */
package app.rows;

import android.view.View;

/** Opens the row's full page. */
public final class OpenRowClickListener implements View.OnClickListener {
    public final BaseRowFragment fragment;

    public OpenRowClickListener(BaseRowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openRowPage();
    }
}
