package app.ui.search;

import android.view.KeyEvent;
import android.view.View;

/*
   Listener for row key input.
    Consumes the up/down arrows while the search has not settled yet.
 */
public final class RowKeyListener implements View.OnKeyListener {
    /**
     * Only consulted on ACTION_DOWN of up/down, so the matching key-up is never consumed here.
     */
    public final RowState rowState;

    public RowKeyListener(RowState rowState) {
        this.rowState = rowState;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int code = event.getKeyCode();
            if (code == KeyEvent.KEYCODE_DPAD_UP || code == KeyEvent.KEYCODE_DPAD_DOWN) {
                // check if search is still running
                RowState.Listener listener = rowState.listener;
                // Up/down are swallowed until searchSettled is true; the cast requires the
                // listener to be a SearchFragment, any other type throws.
                if (listener != null && !((SearchFragment) listener).searchSettled) {
                    consumed = true;
                }
            }
        }
        return consumed;
    }
}
