package app.ui.items;

import app.catalog.MediaItem;

/**
 * Holder with no title or description views. It uses the SIMPLE view type like SimpleItemView,
 * with a card layout applied at construction.
 */
public class MinimalItemView extends ItemRowHolder {

    public MinimalItemView(ItemOptions options) {
        super(withType(options));
        applyCardLayout();
    }

    // the view type has to be set before the base constructor runs
    private static ItemOptions withType(ItemOptions options) {
        options.type = ItemViewType.SIMPLE;
        return options;
    }

    @Override
    public void bind(int position, MediaItem item) {
        super.bind(position, item);
    }
}
