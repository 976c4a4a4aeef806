package app.data.model;

import java8.util.Optional;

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

    public Optional<ButtonBackground> getBackground() {
        return Optional.ofNullable(background);
    }

    public Optional<NotificationBadge> getNotification() {
        return Optional.ofNullable(notification);
    }

    public Optional<IconText> getIconText() {
        return Optional.ofNullable(iconText);
    }
}
