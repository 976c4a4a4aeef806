package app.ui.items;

import java8.util.function.Function;

/** A corner radius at the card's scale (a null, zero or negative scale keeps it). */
public final class CornerRadiusScaler implements Function<Integer, Integer> {
    private final Float scale;

    public CornerRadiusScaler(Float scale) {
        this.scale = scale;
    }

    @Override
    public Integer apply(Integer radius) {
        return scale == null || scale <= 0 ? radius : Math.round(radius * scale);
    }
}
