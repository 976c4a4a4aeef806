/*
 * Simple card that marks its options as SIMPLE and sets up title and description views after the
 * parent constructor. After each parent bind, it looks up the item layout and passes it to
 * setupLayout.
 */
package app.ui.items;

import com.codes.ui.view.custom.RoundRectLayout;
import com.kidzbop.plus.R;

import app.catalog.MediaItem;

public class SimpleRow extends BaseItemView {
    public SimpleRow(ItemRowHolder.ItemOptions options) {
        super(withType(options, ItemRowHolder.ItemViewType.SIMPLE));
        initTitleView();
        initDescriptionView();
    }

    private static ItemRowHolder.ItemOptions withType(ItemRowHolder.ItemOptions options, ItemRowHolder.ItemViewType type) {
        options.type = type;
        return options;
    }

    @Override
    public void bind(int position, MediaItem item) {
        super.bind(position, item);
        RoundRectLayout itemLayout = (RoundRectLayout) itemView.findViewById(R.id.item_layout);
        this.setupLayout(itemLayout);
    }
}
