package app.section;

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
        int position = owner.adapterRows().f(a -> a.getSelectedPosition()).j(0);
        if (owner instanceof BaseRowFragment) {
            BaseRowFragment row = (BaseRowFragment) owner;
            RowSelectionState.getInstance().remember(row.rowIndex, position, row.row.getSection().f(Row.Section::getName).j(""));
        }
        Object view = i.a.s.h(owner.recyclerView).f(new AdapterPositionFunction(position)).f(ItemViewMapper.INSTANCE).a;
        if (view != null) new ItemClickConsumer(owner, (MediaItem) item).accept((View) view);
    }
}
