/*
 * Sends a like or an unlike for the item, whichever flips the liked flag in the LikeState it is
 * given. The item must be a MediaItem and the argument a LikeState, because both are cast.
 */
package app.ui.items;

import com.codes.app.App;

import app.catalog.LikeableItem;
import app.catalog.MediaItem;

import app.catalog.social.LikeState;

import java8.util.function.Consumer;

/** Asks the server to switch the item's like; LikeToggleListener takes the answer. */
public final class FollowConsumer implements Consumer {
    public final ItemPresenter presenter;
    public final LikeableItem item;

    public FollowConsumer(ItemPresenter presenter, LikeableItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void accept(Object state) {
        App.instance.services.api.like(((MediaItem) item).getResolvedId(), !((LikeState) state).isLiked(), new LikeToggleListener(presenter, item));
    }
}
