/*
 * Casts a layout manager to LinearLayoutManager. Input of any other type throws
 * ClassCastException, which LinearLayoutFilter screens out beforehand.
 */
package app.columns;

import java8.util.function.Function;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LinearLayoutCaster implements Function {
    public static final LinearLayoutCaster instance = new LinearLayoutCaster();

    @Override
    public final Object apply(Object obj) {
        return (LinearLayoutManager) obj;
    }
}
