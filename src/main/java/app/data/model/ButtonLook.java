package app.data.model;

import i.a.s;

import java.io.Serializable;

/** A toolbar button's icon and what is drawn with it: a background circle, a badge, text over it. */
public class ButtonLook implements Serializable {
    private String icon;
    private ButtonBackground background;
    private NotificationBadge notification;
    private IconText iconText;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String v) {
        icon = v;
    }

    public s<ButtonBackground> getBackground() {
        return s.h(background);
    }

    public s<NotificationBadge> getNotification() {
        return s.h(notification);
    }

    public s<IconText> getIconText() {
        return s.h(iconText);
    }
}
