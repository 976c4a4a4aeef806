package app.config.model;

/** One filter chip: its colour and its icons (drawable names) unselected and selected. */
public class FilterOption {
    private String color, icon, selectedIcon;

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }
}
