/*
 * Ties a like label to a likeable item. bind sets the tap listener and shows the current state,
 * and updateLikeState can be called again after a change to redraw it.
 */
package app.ui.items;

import android.view.View;
import android.widget.TextView;

import app.catalog.LikeableItem;

import app.catalog.social.LikeState;

/** An item's like toggle: likeView reads likedText or unlikedText and switches the like on tap. */
public class ItemPresenter {
    public final View itemView;
    public final TextView likeView;
    public final String likedText, unlikedText;

    public ItemPresenter(View itemView, TextView likeView, String likedText, String unlikedText) {
        this.itemView = itemView;
        this.likeView = likeView;
        this.likedText = likedText;
        this.unlikedText = unlikedText;
    }

    public void bind(LikeableItem item) {
        likeView.setOnClickListener(new FollowClickListener(this, item));
        updateLikeState(item);
    }

    public void updateLikeState(LikeableItem item) {
        LikeState state = item.getLikeState().orElse(null);
        // An item without a known like state leaves the label as it was.
        if (state != null) {
            new TitleUpdateConsumer(this).accept(state);
        }
    }
}
