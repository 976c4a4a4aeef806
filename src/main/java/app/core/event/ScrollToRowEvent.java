package app.core.event;

/** Asks the TV section with the id to scroll to the row at rowIndex. */
public class ScrollToRowEvent {
    public final int rowIndex;
    public final String sectionId;

    public ScrollToRowEvent(int rowIndex, String sectionId) {
        this.rowIndex = rowIndex;
        this.sectionId = sectionId;
    }
}
