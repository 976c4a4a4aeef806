package app.data.model;

import i.a.s;

import java.io.Serializable;

/** How a toolbar button looks while a user is signed in (e.g. the user's avatar). */
public class ProfileButtonStyle implements Serializable {
    private Integer cornerRadius;
    private String borderColor;
    private Float borderWidth;
    private String icon;
    private String profileImage;
    private ButtonBackground background;
    private NotificationBadge notification;
    private IconText iconText;

    public Integer getCornerRadius() {
        return cornerRadius;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public Float getBorderWidth() {
        return borderWidth;
    }

    public String getIcon() {
        return icon;
    }

    public String getProfileImage() {
        return profileImage;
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
