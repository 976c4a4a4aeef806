/*
 * Handles the server's answer to a comment report: it clears the row's spinner, then shows one
 * message either way.
 */
package app.ui.items;

import com.kidzbop.plus.R;

import app.catalog.comments.CommentItem;
import app.core.common.Dialogs;
import app.network.ApiResponse;
import app.network.ResponseCallback;

import com.codes.network.exception.DataRequestException;

/** Tells the user the comment was reported, or that the report failed. */
public final class ReportCommentCallback implements ResponseCallback {
    private final CommentItemView holder;

    public ReportCommentCallback(CommentItemView holder, CommentItem comment) {
        this.holder = holder;
    }

    @Override
    public void onResponse(ApiResponse response) {
        holder.hideLoading();
        int message = R.string.comment_reported;
        try {
            // Only its exception matters here: a DataRequestException swaps the success text for
            // the failure text.
            response.getData();
        } catch (DataRequestException e) {
            message = R.string.request_failed;
        }
        Dialogs.showMessage(holder.itemView.getContext(), message);
    }
}
