/*
 * Maps any ItemAdapter to its item at the position fixed at construction, so the same position is
 * read from every adapter passed in.
 */
package app.columns;

import java8.util.function.Function;

import app.core.ui.list.ItemAdapter;

public final class PageItemMapper implements Function {
    public final int position;

    @Override
    public final Object apply(Object itemAdapter) {
        return ((ItemAdapter) itemAdapter).getItem(position);
    }

    public PageItemMapper(int position) {
        this.position = position;
    }
}
