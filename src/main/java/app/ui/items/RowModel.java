package app.ui.items;

import android.view.ViewGroup;

import app.catalog.comments.CommentItem;

/** An item row with filter chips (a check box and a colour strip per option) that is told which comment was tapped. */
public abstract class RowModel extends ItemRowHolder {
    public ViewGroup filterCheckBoxes, filterColors;

    public RowModel(ItemOptions options) {
        super(options);
    }

    public abstract void onCommentSelected(CommentItem comment);
}
