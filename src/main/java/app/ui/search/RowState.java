package app.ui.search;

import android.view.View;

/** A row of the search screen for its focus and key listeners: the field, its hint and its frame. */
public final class RowState {
    /** The screen that says whether the search has settled. */
    public interface Listener {
    }

    public final boolean editable;
    public final View hintView;
    public final View frameView;
    public final Listener listener;

    public RowState(boolean editable, View hintView, View frameView, Listener listener) {
        this.editable = editable;
        this.hintView = hintView;
        this.frameView = frameView;
        this.listener = listener;
    }
}
