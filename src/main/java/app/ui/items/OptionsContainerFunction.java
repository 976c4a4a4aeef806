package app.ui.items;

import android.view.ViewGroup;

import i.a.i0.g_2;

public final class OptionsContainerFunction implements g_2<ItemRowHolder.ItemOptions, ViewGroup> {
    public static final OptionsContainerFunction INSTANCE = new OptionsContainerFunction();

    @Override
    public ViewGroup apply(ItemRowHolder.ItemOptions options) {
        return options.container;
    }
}
