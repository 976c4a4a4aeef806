package app.section;

import app.catalog.MediaItem;

import i.a.i0.d_2;

/** Clicks the selected item: finds its view in the list and handles the click on it. */
public final class SelectedItemConsumer implements d_2<Object> {
    public final BaseSectionFragment owner;

    public SelectedItemConsumer(BaseSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object item) {
        Object view = i.a.s.h(owner.recyclerView)
                .f(new AdapterPositionFunction(owner.adapterRows().f(a -> a.getSelectedPosition()).j(0)))
                .f(HolderMapper.INSTANCE).a;
        if (view != null) new ViewBindConsumer(owner, (MediaItem) item).accept((android.view.View) view);
    }
}
