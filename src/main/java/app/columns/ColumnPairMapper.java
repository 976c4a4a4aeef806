package app.columns;

import java8.util.function.Function;

import app.config.data.Row;

import e.h.l.b;

public final class ColumnPairMapper implements Function {
    public static final ColumnPairMapper instance = new ColumnPairMapper();

    @Override
    public final Object apply(Object t) {
        Row column = (Row) t;
        // Builds a b from the column's title and then its tag, in that order.
        return new b<>(column.getTitle(), column.getTag());
    }
}
