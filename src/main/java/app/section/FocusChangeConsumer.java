package app.section;

import app.core.ui.list.RowsAdapter;

import i.a.i0.d_2;

/** Redraws the selected row when the list gains or loses the focus, and scrolls to it on gain. */
public final class FocusChangeConsumer implements d_2<Object> {
    public final BaseSectionFragment owner;
    public final boolean focused;

    public FocusChangeConsumer(BaseSectionFragment owner, boolean focused) {
        this.owner = owner;
        this.focused = focused;
    }

    @Override
    public void accept(Object rows) {
        RowsAdapter adapter = (RowsAdapter) rows;
        adapter.d(adapter.selectedRow);
        if (focused) owner.applyPosition();
    }
}
