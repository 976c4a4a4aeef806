package app.ui.search;

import app.core.ui.list.ItemAdapter;
import app.core.ui.list.RowsAdapter;

public final class SearchItemCaster implements i.a.i0.g_2 {
    public static final SearchItemCaster INSTANCE = new SearchItemCaster();

    /**
     * Relies on SearchItemPredicate running first; any other adapter type makes the cast throw.
     */
    @Override
    public Object apply(Object o) {
        ItemAdapter adapter = (ItemAdapter) o;
        return (RowsAdapter) adapter;
    }
}
