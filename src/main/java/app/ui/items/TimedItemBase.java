package app.ui.items;

/** A programme-guide tile: a video's picture with its title and description. */
public abstract class TimedItemBase extends BaseItemView {

    public TimedItemBase(ItemOptions options) {
        super(withType(options));
        initTitleView();
        initDescriptionView();
    }

    private static ItemOptions withType(ItemOptions options) {
        options.type = ItemViewType.VIDEO;
        return options;
    }
}
