package app.data.model;

import app.core.common.data.LinkItem;

import java8.util.Optional;

/** A toolbar button: an icon and/or title that opens a link (e.g. "nav://search"). */
public class ToolbarItem extends ButtonLook implements LinkItem {
    private String title;
    private Integer iconColor;
    private String link;
    private ToolbarItem target;
    private ProfileButtonStyle profileStyle;
    private ProgressMask progressMask;

    public String getTitle() {
        return title;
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

    public Optional<ProgressMask> getProgressMask() {
        return Optional.ofNullable(progressMask);
    }
}
