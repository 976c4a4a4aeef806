package app.core.event.tv;

/** The TV rows changed; the focus goes back to the selected row. */
public class RowsLayoutUpdateEvent {
}
