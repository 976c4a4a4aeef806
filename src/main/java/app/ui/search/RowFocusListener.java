/*
 * Focus listener for a search row. Gaining focus shows or hides the soft keyboard by
 * rowState.editable and hides the hint.
 */
package app.ui.search;

import android.view.View;

import app.util.ViewUtils;

// implements on focus
public final class RowFocusListener implements View.OnFocusChangeListener {
    public final RowState rowState;

    public RowFocusListener(RowState rowState) {
        this.rowState = rowState;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // on focus gained
        if (hasFocus) {
            if (rowState.editable) {
                ViewUtils.showKeyboard(view);
            } else {
                ViewUtils.hideKeyboard(view);
            }

            rowState.hintView.setVisibility(View.GONE);
        }
        // Runs on both gain and loss, so the frame's selected state always follows focus.
        rowState.frameView.setSelected(hasFocus);
    }
}
