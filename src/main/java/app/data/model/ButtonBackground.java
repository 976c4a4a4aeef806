package app.data.model;

import java.io.Serializable;

/** A circle behind a toolbar button's icon, in color. */
public class ButtonBackground implements Serializable {
    private Integer color;

    public Integer getColor() {
        return color;
    }
}
