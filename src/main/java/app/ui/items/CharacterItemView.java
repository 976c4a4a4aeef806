package app.ui.items;

import android.widget.FrameLayout;

import app.support.CardSizes;

public class CharacterItemView extends ItemRowHolder {
    public CharacterItemView(ItemOptions options) {
        super(withType(options));

        // Square cell: width and height both take the shared card item size.
        int size = CardSizes.getItemSize();
        itemView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
    }

    // the view type has to be set before the base constructor runs
    private static ItemOptions withType(ItemOptions options) {
        options.type = ItemViewType.CHARACTER;
        return options;
    }
}
