/*
 * Click listener made for one row and comment. It opens the comment's link through Navigator.
 */
package app.ui.items;

import android.view.View;

import app.catalog.comments.CommentItem;
import app.screen.navigation.Navigator;

public final class RowActionClickListener implements View.OnClickListener {
    public final RowModel row;
    public final CommentItem comment;

    @Override
    public final void onClick(View view) {
        // Every click opens the comment's link.
        Navigator.openLink(comment.getLink());
    }

    public RowActionClickListener(RowModel rowModel, CommentItem comment) {
        this.row = rowModel;
        this.comment = comment;
    }
}
