/*
 * On a tap, opens the page of the comment's author through Navigator; the author is read at tap
 * time.
 */
package app.ui.items;

import android.view.View;

import app.catalog.comments.CommentItem;
import app.screen.navigation.Navigator;

/** Opens the comment author's page. */
public final class ProfileClickListener implements View.OnClickListener {
    private final CommentItem comment;

    public ProfileClickListener(CommentItem comment) {
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        Navigator.open(comment.getAuthor());
    }
}
