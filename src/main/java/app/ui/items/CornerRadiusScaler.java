package app.ui.items;

import i.a.i0.g_2;

/** A corner radius at the card's scale (a null, zero or negative scale keeps it). */
public final class CornerRadiusScaler implements g_2<Integer, Integer> {
    private final Float scale;

    public CornerRadiusScaler(Float scale) {
        this.scale = scale;
    }

    @Override
    public Integer apply(Integer radius) {
        return scale == null || scale <= 0 ? radius : Math.round(radius * scale);
    }
}
