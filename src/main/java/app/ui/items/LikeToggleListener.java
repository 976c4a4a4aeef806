/*
 * Handles the response to a like request. If the data can be read and the item has a like state,
 * the state flips, and the user's like statistics go up or down to match. The presenter then
 * refreshes the item's like display.
 */
package app.ui.items;

import com.codes.network.exception.DataRequestException;

import app.catalog.LikeableItem;
import app.catalog.social.LikeState;
import app.account.UserManager;
import app.network.ApiResponse;
import app.network.ResponseCallback;

public final class LikeToggleListener implements ResponseCallback {
    public final ItemPresenter itemPresenter;
    public final LikeableItem likeableItem;

    @Override
    public final void onResponse(ApiResponse response) {
        try {
            // If getData throws DataRequestException, the flip and the statistics update are
            // skipped, and only the stack trace is printed.
            response.getData();
            LikeState likeState = likeableItem.getLikeState().orElse(null);
            if (likeState != null) {
                boolean liked = !likeState.isLiked();
                likeState.setLiked(liked);
                if (liked) {
                    UserManager.stats.increment();
                } else {
                    UserManager.stats.decrement();
                }
                itemPresenter.updateLikeState(likeableItem);
            }
        } catch (DataRequestException e) {
            e.printStackTrace();
        }
    }

    public LikeToggleListener(ItemPresenter itemPresenter, LikeableItem likeableItem) {
        this.itemPresenter = itemPresenter;
        this.likeableItem = likeableItem;
    }
}
