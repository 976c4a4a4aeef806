/*
 * Reads the selected position from the owner's adapter, using 0 when there is none. For a row
 * fragment, it stores the row index, the position and the section name in the shared
 * RowSelectionState. It then looks up the list's view at that position and hands that view, with
 * the given item, to ItemClickConsumer.
 */
package app.section;

import java8.util.Optional;

import android.view.View;

import app.catalog.MediaItem;
import app.config.data.Row;
import app.config.state.RowSelectionState;
import app.rows.BaseRowFragment;

import java8.util.function.Consumer;

/** Clicks the selected item: finds its view in the list and handles the click on it; a row remembers the pick. */
public final class SelectedItemConsumer implements Consumer<Object> {
    public final BaseSectionFragment owner;

    public SelectedItemConsumer(BaseSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object item) {
        int position = owner.adapterRows().map(a -> a.getSelectedPosition()).orElse(0);
        if (owner instanceof BaseRowFragment) {
            BaseRowFragment row = (BaseRowFragment) owner;
            // An absent section name is stored as an empty string.
            RowSelectionState.getInstance().remember(row.rowIndex, position, row.row.getSection().map(Row.Section::getName).orElse(""));
        }
        // When the list is null, or the lookup at the position yields null, view ends up null and
        // no click is passed on.
        Object view = Optional.ofNullable(owner.recyclerView).map(new AdapterPositionFunction(position)).map(ItemViewMapper.INSTANCE).orElse(null);
        if (view != null) new ItemClickConsumer(owner, (MediaItem) item).accept((View) view);
    }
}
