package app.core.event;

/** The TV section focused a row: its index, the item position and the section's id. */
public class RowFocusEvent {
    public final int row;
    public final int position;
    public final String sectionId;

    public RowFocusEvent(int row, int position, String sectionId) {
        this.row = row;
        this.position = position;
        this.sectionId = sectionId;
    }
}
