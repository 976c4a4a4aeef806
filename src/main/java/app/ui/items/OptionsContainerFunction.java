/*
 * Returns the container stored in a row's options, as a function that can be chained with other
 * functions.
 */
package app.ui.items;

import android.view.ViewGroup;

import java8.util.function.Function;

public final class OptionsContainerFunction implements Function<ItemRowHolder.ItemOptions, ViewGroup> {
    public static final OptionsContainerFunction INSTANCE = new OptionsContainerFunction();

    @Override
    public ViewGroup apply(ItemRowHolder.ItemOptions options) {
        return options.container;
    }
}
