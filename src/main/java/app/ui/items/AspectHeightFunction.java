package app.ui.items;

import java8.util.function.Function;

/** The height of a screen-wide picture of that width/height ratio. */
public final class AspectHeightFunction implements Function<Float, Integer> {
    public static final AspectHeightFunction INSTANCE = new AspectHeightFunction();

    @Override
    public Integer apply(Float ratio) {
        return ratio > 0 ? Math.round(ItemRowHolder.screenWidth / ratio) : 0;
    }
}
