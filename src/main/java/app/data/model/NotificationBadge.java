package app.data.model;

import java.io.Serializable;

/** A toolbar button's badge: count in a dot of color. */
public class NotificationBadge implements Serializable {
    private Integer count;
    private Integer color;

    public Integer getCount() {
        return count;
    }

    public Integer getColor() {
        return color;
    }
}
