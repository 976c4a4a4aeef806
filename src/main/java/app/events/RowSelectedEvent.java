package app.events;

/** A row restored its remembered selection: the row's index and its section's name. */
public class RowSelectedEvent {
    public final int rowIndex;
    public final String sectionName;

    public RowSelectedEvent(int rowIndex, String sectionName) {
        this.rowIndex = rowIndex;
        this.sectionName = sectionName;
    }
}
