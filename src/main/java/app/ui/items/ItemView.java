/*
 * A card holder that adds a like toggle when its layout has a likeView. Layouts without one get no
 * presenter, and bind skips the like part.
 */
package app.ui.items;

import android.view.View;
import android.widget.TextView;

import com.kidzbop.plus.R;

import app.catalog.LikeableItem;
import app.catalog.MediaItem;

/** A card: the item's picture with its overlay title; items that can be liked get a like toggle. */
public class ItemView extends ItemRowHolder {
    private final ItemPresenter likes;

    public ItemView(ItemOptions options) {
        super(options);
        TextView likeView = itemView.findViewById(R.id.likeView);
        likes = likeView == null ? null : new ItemPresenter(itemView, likeView, itemView.getContext().getString(R.string.liked), itemView.getContext().getString(R.string.like));
    }

    @Override
    public void bind(int position, MediaItem item) {
        super.bind(position, item);
        if (likes != null) {
            // Holders are reused across items, so the toggle has to be hidden again for items that
            // cannot be liked.
            likes.likeView.setVisibility(item instanceof LikeableItem ? View.VISIBLE : View.GONE);
            if (item instanceof LikeableItem) {
                likes.bind((LikeableItem) item);
            }
        }
    }
}
