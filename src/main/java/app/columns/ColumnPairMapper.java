package app.columns;

import app.config.data.Row;

import e.h.l.b;

public final class ColumnPairMapper implements i.a.i0.g_2 {
    public static final ColumnPairMapper instance = new ColumnPairMapper();

    @Override
    public final Object apply(Object t) {
        Row column = (Row) t;
        // Builds a b from the column's title and then its tag, in that order.
        return new b<>(column.getTitle(), column.getTag());
    }
}
