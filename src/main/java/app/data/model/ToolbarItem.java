package app.data.model;

import app.core.common.data.LinkItem;

import i.a.s;

import java.io.Serializable;

/** A toolbar button: an icon and/or title that opens a link (e.g. "nav://search"). */
public class ToolbarItem implements LinkItem, Serializable {
    private String title;
    private String icon;
    private Integer iconColor;
    private String link;
    private ToolbarItem target;
    private ProfileButtonStyle profileStyle;
    private ButtonBackground background;
    private NotificationBadge notification;
    private IconText iconText;
    private ProgressMask progressMask;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String v) {
        icon = v;
    }

    public Integer getIconColor() {
        return iconColor;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String v) {
        link = v;
    }

    @Override
    public String getUrl() {
        return link;
    }

    /** What the button opens for a signed-in user, if that differs. */
    @Override
    public ToolbarItem getTarget() {
        return target;
    }

    public ProfileButtonStyle getProfileStyle() {
        return profileStyle;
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

    public s<ProgressMask> getProgressMask() {
        return s.h(progressMask);
    }
}
