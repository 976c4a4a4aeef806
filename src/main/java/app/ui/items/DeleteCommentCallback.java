/*
 * Handles the server's answer to deleting one row's comment. The row's spinner goes first. On
 * success a ContentChangedEvent carrying the comment is posted so that lists can drop it; on
 * failure a message is shown.
 */
package app.ui.items;

import com.kidzbop.plus.R;

import org.greenrobot.eventbus.EventBus;

import app.catalog.comments.CommentItem;
import app.core.common.Dialogs;
import app.events.ContentChangedEvent;
import app.network.ApiResponse;
import app.network.ResponseCallback;

import com.codes.network.exception.DataRequestException;

/** A deleted comment leaves the lists that show it. */
public final class DeleteCommentCallback implements ResponseCallback {
    private final CommentItemView holder;
    private final CommentItem comment;

    public DeleteCommentCallback(CommentItemView holder, CommentItem comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onResponse(ApiResponse response) {
        holder.hideLoading();
        try {
            // Called only for its exception: getData throws DataRequestException when the request
            // failed, and its value is not used.
            response.getData();
            EventBus.getDefault().post(new ContentChangedEvent(false, comment));
        } catch (DataRequestException e) {
            Dialogs.showMessage(holder.itemView.getContext(), R.string.request_failed);
        }
    }
}
