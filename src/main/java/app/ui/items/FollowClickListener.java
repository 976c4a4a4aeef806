/*
 * Handles a follow tap on an item. A user who is not logged in gets a login message. For a
 * logged-in user, the item's current like state goes to a FollowConsumer built for the same
 * presenter and item.
 */
package app.ui.items;

import android.view.View;

import com.kidzbop.plus.R;

import app.catalog.LikeableItem;
import app.account.UserManager;
import app.core.common.Dialogs;

import java8.util.Optional;

public final class FollowClickListener implements View.OnClickListener {
    public final ItemPresenter itemPresenter;
    public final LikeableItem likeableItem;

    @Override
    public final void onClick(View view) {
        if (!UserManager.isLoggedIn()) {
            Dialogs.showMessage(itemPresenter.itemView.getContext(), R.string.follow_login);
        } else {
            Optional likeState = likeableItem.getLikeState();
            FollowConsumer consumer = new FollowConsumer(itemPresenter, likeableItem);
            // An absent like state gives null here, and then the consumer is never called.
            Object value = likeState.orElse(null);
            if (value != null) {
                consumer.accept(value);
            }
        }
    }

    public FollowClickListener(ItemPresenter itemPresenter, LikeableItem likeableItem) {
        this.itemPresenter = itemPresenter;
        this.likeableItem = likeableItem;
    }
}
