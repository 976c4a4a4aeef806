package app.ui.items;

import i.a.i0.g_2;

/** The height of a screen-wide picture of that width/height ratio. */
public final class AspectHeightFunction implements g_2<Float, Integer> {
    public static final AspectHeightFunction INSTANCE = new AspectHeightFunction();

    @Override
    public Integer apply(Float ratio) {
        return ratio > 0 ? Math.round(ItemRowHolder.screenWidth / ratio) : 0;
    }
}
