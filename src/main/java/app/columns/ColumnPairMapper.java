package app.columns;

import java8.util.function.Function;

import app.config.data.Row;

import androidx.core.util.Pair;

public final class ColumnPairMapper implements Function {
    public static final ColumnPairMapper instance = new ColumnPairMapper();

    @Override
    public final Object apply(Object t) {
        Row column = (Row) t;
        // Builds a Pair from the column's title and then its tag, in that order.
        return new Pair<>(column.getTitle(), column.getTag());
    }
}
