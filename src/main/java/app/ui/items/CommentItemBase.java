/*
 * Holds the views every comment row shares and the state around a request on a comment. Subclasses
 * bind the comment and implement delete and report. While such a request runs, showLoading shows
 * the spinner and disables the options button; hideLoading undoes both, and the request callbacks
 * and bind call it.
 */
package app.ui.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kidzbop.plus.R;

import app.catalog.MediaItem;
import app.catalog.comments.CommentItem;
import app.catalog.feed.Counters;
import app.screen.navigation.Navigator;

import java.util.function.Consumer;

/** A comment row's frame: header, counts, options button and the loading state of its requests. */
public abstract class CommentItemBase extends ItemRowHolder {
    /** Opens the profile of a user named in a comment ("@name"). */
    public final Consumer<String> mentionHandler = name -> Navigator.openLink("nav://user/" + name);
    public final View optionsButton, loadingView;
    public final TextView headerView, countsView;

    public CommentItemBase(ItemOptions options) {
        super(options);
        optionsButton = itemView.findViewById(R.id.optionsButton);
        loadingView = itemView.findViewById(R.id.loadingView);
        headerView = itemView.findViewById(R.id.headerView);
        countsView = itemView.findViewById(R.id.countsView);
    }

    @Override
    public void bind(int position, MediaItem item) {
        super.bind(position, item);
        // A recycled row may still show the spinner of an earlier comment's request, so each bind
        // starts idle.
        hideLoading();
    }

    /** Comments take the list's width, whatever the card sizes say. */
    @Override
    public void applyCardLayout() {
        // The base version is not called; bound is set here and only the width changes.
        bound = true;
        itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void bindHeader(String header) {
        headerView.setText(header);
        // A null or empty header is removed from the layout rather than left as a blank line.
        headerView.setVisibility(header == null || header.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The comment's likes and replies. */
    public void bindCounts(TextView view, Counters counts, String... keys) {
        view.setText(counts == null ? "" : view.getResources().getString(R.string.comment_counts, counts.getLikes(), counts.getComments()));
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        // With the button disabled, a second delete or report cannot start from this row while one
        // is pending.
        optionsButton.setEnabled(false);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
        optionsButton.setEnabled(true);
    }

    public abstract <T extends CommentItem> void deleteComment(T comment);

    public abstract <T extends CommentItem> void reportComment(T comment);
}
