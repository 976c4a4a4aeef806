package app.decoration;

import app.core.ui.widget.decoration.SpacingItemDecoration;

/** spacing px left and right of each tile of a row. */
public class RowDividerItemDecoration extends SpacingItemDecoration {

    public RowDividerItemDecoration(int spacing) {
        super(spacing, 0);
    }
}
