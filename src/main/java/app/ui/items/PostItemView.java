package app.ui.items;

import android.view.ViewGroup;
import android.widget.TextView;

import com.kidzbop.plus.R;

import app.catalog.MediaItem;
import app.util.ViewUtils;

/** A post in a list: its picture, its whole text and its like toggle, across the list's width. */
public class PostItemView extends ItemView {
    public final TextView bodyView = itemView.findViewById(R.id.bodyView);

    public PostItemView(ItemOptions options) {
        super(withType(options));
    }

    // the view type has to be set before the base constructor runs
    private static ItemOptions withType(ItemOptions options) {
        options.type = ItemViewType.POST;
        return options;
    }

    @Override
    public void bind(int position, MediaItem item) {
        super.bind(position, item);
        bodyView.setText(ViewUtils.formatLabel(item.getText()));
    }

    /** Posts take the list's width, whatever the card sizes say. */
    @Override
    public void applyCardLayout() {
        bound = true;
        itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
