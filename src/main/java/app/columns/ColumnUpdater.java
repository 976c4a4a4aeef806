/*
 * Gives each column it receives a new Row.Settings built from the pager column's style, thumbnail
 * format and layout.
 */
package app.columns;

import app.config.data.Row;

import java8.util.function.Consumer;

public final class ColumnUpdater implements Consumer {
    public final ColumnPagerFragment fragment;

    @Override
    public final void accept(Object column) {
        // pagerColumn is read on every call, so later changes to it reach columns updated
        // afterwards.
        ColumnPagerFragment columnPagerFragment = this.fragment;
        ((Row) column).setSettings(new Row.Settings(columnPagerFragment.pagerColumn.getStyle(), columnPagerFragment.pagerColumn.getThumbnailFormat(), columnPagerFragment.pagerColumn.getLayout()));
    }

    public ColumnUpdater(ColumnPagerFragment columnPagerFragment) {
        this.fragment = columnPagerFragment;
    }
}
