/*
 * Decides which holder shows each catalog item and builds that holder with the list's layout
 * options. The constructor derives one Section (style, kind, card format) from the options' row or
 * grid flag, and every holder made later receives that same instance. create wraps a factory in a
 * RowsAdapter and copies the load-more flag. getViewType maps an item to one of ten view-type
 * ints, and createHolder turns that int into both a layout from LAYOUTS and a holder class, so the
 * constants, the array order and both switches must stay in step.
 */
package app.core.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.kidzbop.plus.R;

import app.catalog.ContentType;
import app.catalog.MediaItem;
import app.config.ConfigStore;
import app.config.data.Row;
import app.config.thumbnail.ThumbnailFormat;
import app.core.ui.list.ItemAdapter;
import app.core.ui.list.RowsAdapter;
import app.ui.items.CharacterItemView;
import app.ui.items.CommentItemView;
import app.ui.items.ItemRowHolder;
import app.ui.items.ItemView;
import app.ui.items.MinimalItemView;
import app.ui.items.PostItemView;
import app.ui.items.ShowcaseRow;
import app.ui.items.SimpleItemView;
import app.ui.items.SimpleRow;
import app.ui.items.TimedItemView;
import app.ui.items.VideoItemView;

import app.config.model.Section;

/** Makes item lists: picks each item's holder (card, video row, show row, comment, ...) and builds it for the list's options. */
public class AdapterFactory {

    /** What the lists' screens do for the items. */
    public interface ItemListener {
        void onItemClick(View view, MediaItem item);

        /** An action needs a signed-in user; titleRes/messageRes describe it. */
        default void onLoginRequired(int titleRes, int messageRes) {
        }

        /**
         * Returning false leaves the long press unconsumed, and createHolder binds this method to
         * every holder's view.
         */
        default boolean onItemLongClick(View view) {
            return false;
        }

        default void onItemsChanged(int start, int count) {
        }
    }

    /**
     * Each view type is also its index into LAYOUTS, so adding or reordering one means changing
     * both.
     */
    private static final int CARD = 0, VIDEO = 1, TIMED = 2, SHOW = 3, TITLE = 4, MINIMAL = 5, CHARACTER = 6, COMMENT = 7, SHOWCASE = 8, POST = 9;
    /**
     * SHOW and TITLE share item_title. CARD, MINIMAL, CHARACTER and SHOWCASE share item_card and
     * differ only by holder class.
     */
    private static final int[] LAYOUTS = {R.layout.item_card, R.layout.item_video, R.layout.item_timed, R.layout.item_title,
            R.layout.item_title, R.layout.item_card, R.layout.item_card, R.layout.item_comment, R.layout.item_card, R.layout.item_post};

    private final ItemListener listener;
    private final AdapterOptions options;
    private final Section section;

    public AdapterFactory(ItemListener listener, AdapterOptions options) {
        this.listener = listener;
        this.options = options;
        // Only a Row query carries a style and a type. Group or search queries leave row null.
        Row row = options.query instanceof Row ? (Row) options.query : null;
        String style = row == null || row.getSectionInfo() == null ? null : row.getSectionInfo().style;
        // No row and no grid gives a null section. A grid flag on the options or on the row wins
        // over the row's type. When options.isGrid is true, || short-circuits, so row is never
        // read.
        section = row == null && !options.isGrid ? null
                : new Section(style, options.isGrid || row.isGrid() ? "grid" : row.getType(), formatOf(options.aspectRatio));
    }

    /**
     * hasMore starts from loadMore, so binding the last item can request the first further page.
     */
    public static ItemAdapter create(ItemListener listener, AdapterOptions options) {
        ItemAdapter adapter = new RowsAdapter(new AdapterFactory(listener, options));
        adapter.hasMore = options.loadMore;
        return adapter;
    }

    /** The configured card shape nearest to the ratio; the first one when there is none. */
    private static ThumbnailFormat formatOf(Float ratio) {
        // Starts from the first format, so a null ratio returns it. Only a strictly closer format
        // replaces it, so ties keep the earlier one. Example: ratio 1.5 with formats 1.0, 1.78,
        // 1.33 gives distances 0.5, 0.28, 0.17, so 1.33 is picked.
        ThumbnailFormat best = ConfigStore.getThumbnailFormats().get(0);
        for (ThumbnailFormat f : ConfigStore.getThumbnailFormats()) {
            if (ratio != null && Math.abs(f.getAspectRatio() - ratio) < Math.abs(best.getAspectRatio() - ratio)) {
                best = f;
            }
        }
        return best;
    }

    public int getViewType(MediaItem item) {
        // A showcase display type is checked before the content type and overrides it.
        if (item.isDisplayType("showcase")) {
            return SHOWCASE;
        }
        switch (item.getContentType()) {
            // Channel lists show videos as timed programme tiles.
            case VIDEO: return options.isChannel ? TIMED : VIDEO;
            case SHOW:
            case COLLECTION:
            case PLAYLIST: return SHOW;
            case USER: return TITLE;
            case CATEGORY: return MINIMAL;
            case CHARACTER: return CHARACTER;
            case COMMENT: return COMMENT;
            case POST: return POST;
            default: return CARD;
        }
    }

    /**
     * viewType indexes LAYOUTS directly, so it must be one of the values getViewType returns.
     * Compact lists scale items to 0.6.
     */
    public ItemRowHolder createHolder(ViewGroup parent, int viewType) {
        ItemRowHolder.ItemOptions o = new ItemRowHolder.ItemOptions();
        o.container = parent;
        o.section = section;
        o.layoutRes = LAYOUTS[viewType];
        o.scale = options.compact ? 0.6f : 1f;
        o.compact = options.compact;
        o.selectable = options.focusable;
        o.showTitle = options.showTitles;
        o.roundCorners = true;
        ItemRowHolder holder;
        switch (viewType) {
            case VIDEO: holder = new VideoItemView(o); break;
            case TIMED: holder = new TimedItemView(o); break;
            case SHOW: holder = new SimpleRow(o); break;
            case TITLE: holder = new SimpleItemView(o); break;
            case MINIMAL: holder = new MinimalItemView(o); break;
            case CHARACTER: holder = new CharacterItemView(o); break;
            case COMMENT: holder = new CommentItemView(o); break;
            case SHOWCASE: holder = new ShowcaseRow(o); break;
            case POST: holder = new PostItemView(o); break;
            default: holder = new ItemView(o);
        }
        // Each holder gets the factory's listener. The long click is routed through the listener's
        // onItemLongClick.
        holder.listener = listener;
        holder.itemView.setOnLongClickListener(listener::onItemLongClick);
        return holder;
    }
}
