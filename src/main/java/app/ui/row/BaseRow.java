package app.ui.row;

/** A row of a screen's row list. */
public abstract class BaseRow {
}
