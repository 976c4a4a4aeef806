package app.ui.items;

import android.view.View;

import f.e.o.h1.CommentItem;
import f.e.o.h1.UserComment;
import f.e.u.l3.ActionHandler;

public final class RowActionClickListener implements View.OnClickListener {
    public final RowModel row;
    public final UserComment comment;

    @Override
    public final void onClick(View view) {
        // This assignment compiles only because UserComment is a CommentItem; every click opens
        // that item's link.
        CommentItem comment = this.comment;
        ActionHandler.openLink(comment.getLink());
    }

    public RowActionClickListener(RowModel rowModel, UserComment comment) {
        this.row = rowModel;
        this.comment = comment;
    }
}
