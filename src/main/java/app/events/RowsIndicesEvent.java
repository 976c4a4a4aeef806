package app.events;

/** The remembered row selection (RowSelectionState) changed. */
public class RowsIndicesEvent {
}
