/*
 * Builds a popup menu on each tap of a comment's options button and hands the choice back to the
 * row holder, which runs the delete or report.
 */
package app.ui.items;

import android.view.View;
import android.widget.PopupMenu;

import com.kidzbop.plus.R;

import app.account.UserManager;
import app.catalog.comments.CommentItem;

/** The comment's options: delete (own comments) and report. */
public final class CommentMenuClickListener implements View.OnClickListener {
    private final CommentItemView holder;
    private final CommentItem comment;

    public CommentMenuClickListener(CommentItemView holder, CommentItem comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        if (comment.getAuthor() != null && UserManager.isCurrentUser(comment.getAuthor().getResolvedId())) {
            // Resource ids serve as both the menu item ids and their titles. Delete is offered
            // only when the comment has an author who is the signed-in user.
            menu.getMenu().add(0, R.string.delete, 0, R.string.delete);
        }
        menu.getMenu().add(0, R.string.report, 0, R.string.report);
        menu.setOnMenuItemClickListener(choice -> {
            if (choice.getItemId() == R.string.delete) {
                holder.deleteComment(comment);
            } else {
                holder.reportComment(comment);
            }
            return true;
        });
        menu.show();
    }
}
