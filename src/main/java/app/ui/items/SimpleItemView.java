/*
 * Simple card holder that sets its view type before the base constructor runs and sets up only the
 * title view. The base bind therefore skips the description, and each bind then sizes and styles
 * the item_layout box.
 */
package app.ui.items;

import com.codes.ui.view.custom.RoundRectLayout;
import com.kidzbop.plus.R;

import app.catalog.MediaItem;

public class SimpleItemView extends BaseItemView {

    public SimpleItemView(ItemOptions options) {
        super(withType(options));
        initTitleView();
    }

    // the view type has to be set before the base constructor runs
    private static ItemOptions withType(ItemOptions options) {
        options.type = ItemViewType.SIMPLE;
        return options;
    }

    @Override
    public void bind(int position, MediaItem item) {
        super.bind(position, item);

        RoundRectLayout layout = itemView.findViewById(R.id.item_layout);
        setupLayout(layout);
    }
}
