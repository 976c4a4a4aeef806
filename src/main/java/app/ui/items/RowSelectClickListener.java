/*
 * Click listener that hands its comment to the row's onCommentSelected, so the row decides what a
 * selection does.
 */
package app.ui.items;

import android.view.View;

import app.catalog.comments.CommentItem;

public final class RowSelectClickListener implements View.OnClickListener {
    public final RowModel row;
    public final CommentItem comment;

    @Override
    public final void onClick(View view) {
        this.row.onCommentSelected(this.comment);
    }

    public RowSelectClickListener(RowModel rowModel, CommentItem comment) {
        this.row = rowModel;
        this.comment = comment;
    }
}
