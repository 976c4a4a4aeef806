package app.ui.items;

import android.view.View;

import f.e.o.h1.UserComment;

public final class RowSelectClickListener implements View.OnClickListener {
    public final RowModel row;
    public final UserComment comment;

    @Override
    public final void onClick(View view) {
        // Every click passes this listener's comment to its row.
        this.row.onCommentSelected(this.comment);
    }

    public RowSelectClickListener(RowModel rowModel, UserComment comment) {
        this.row = rowModel;
        this.comment = comment;
    }
}
