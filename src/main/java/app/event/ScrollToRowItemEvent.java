package app.event;

/** Asks the row at rowIndex showing the source to scroll to the item position. */
public class ScrollToRowItemEvent {
    public final int rowIndex;
    public final String sourceId;
    public final int position;

    public ScrollToRowItemEvent(int rowIndex, String sourceId, int position) {
        this.rowIndex = rowIndex;
        this.sourceId = sourceId;
        this.position = position;
    }
}
