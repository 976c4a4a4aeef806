/*
 * Showcase card that sets the SHOWCASE view type on the caller's options object in place before
 * the parent constructor runs. It binds exactly as its parent does.
 */
package app.ui.items;

import app.catalog.MediaItem;

public class ShowcaseRow extends ItemView {
    public ShowcaseRow(ItemRowHolder.ItemOptions options) {
        super(withType(options, ItemRowHolder.ItemViewType.SHOWCASE));
    }

    private static ItemRowHolder.ItemOptions withType(ItemRowHolder.ItemOptions options, ItemRowHolder.ItemViewType type) {
        options.type = type;
        return options;
    }

    @Override
    public void bind(int position, MediaItem item) {
        super.bind(position, item);
    }
}
