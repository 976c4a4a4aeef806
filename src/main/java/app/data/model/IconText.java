package app.data.model;

import java.io.Serializable;

/** Text over a toolbar button's icon. */
public class IconText implements Serializable {
    private String text;
    private Integer color;

    public String getText() {
        return text;
    }

    public Integer getColor() {
        return color;
    }
}
