package app.ui.items;

import com.codes.network.exception.DataRequestException;

import app.catalog.LikeableItem;
import app.catalog.social.LikeState;
import app.account.UserManager;
import app.network.ApiResponse;
import app.network.ResponseCallback;

public final class LikeToggleListener implements ResponseCallback {
    public final ItemPresenter presenter;
    public final LikeableItem item;

    @Override
    public final void onResponse(ApiResponse request) {
        ItemPresenter itemPresenter = this.presenter;
        LikeableItem likeableItem = this.item;
        try {
            request.getData();
            // If the item has no like state, the request still runs but nothing local is updated.
            LikeState likeState = (LikeState) likeableItem.getLikeState().a;
            if (likeState != null) {
                // The new value comes from inverting the local state, not from the response; the
                // stats counter follows that new value.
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
        this.presenter = itemPresenter;
        this.item = likeableItem;
    }
}
