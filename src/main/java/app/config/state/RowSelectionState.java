package app.config.state;

import org.greenrobot.eventbus.EventBus;

/** The row and item the user last picked, and the name of the rows' section, to restore on return. */
public final class RowSelectionState {
    private static final RowSelectionState INSTANCE = new RowSelectionState();
    private int rowIndex = -1;
    private int itemIndex = -1;
    private String rowTitle = "";

    public static RowSelectionState getInstance() {
        return INSTANCE;
    }

    public void remember(int rowIndex, int itemIndex, String rowTitle) {
        this.rowIndex = rowIndex;
        this.itemIndex = itemIndex;
        this.rowTitle = rowTitle;
        EventBus.getDefault().post(new app.events.RowsIndicesEvent());
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public String getRowTitle() {
        return rowTitle;
    }
}
