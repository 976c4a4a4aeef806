package app.data.model;

import java.io.Serializable;

/** A toolbar button's progress (0..1): the part not yet done is veiled in color. */
public class ProgressMask implements Serializable {
    private Float progress;
    private Integer color;

    public Float getProgress() {
        return progress;
    }

    public Integer getColor() {
        return color;
    }
}
