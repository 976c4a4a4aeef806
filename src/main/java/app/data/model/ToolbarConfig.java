/*
 * Holds the left and right toolbar button lists. Getters return the stored lists themselves, null
 * when unset, and setters replace them, so editing a returned list changes this config.
 */
package app.data.model;

import java.io.Serializable;
import java.util.List;

/** The buttons at the two ends of a section's toolbar. */
public class ToolbarConfig implements Serializable {
    private List<ToolbarItem> leftButtons;
    private List<ToolbarItem> rightButtons;

    public List<ToolbarItem> getLeftButtons() {
        return leftButtons;
    }

    public void setLeftButtons(List<ToolbarItem> v) {
        leftButtons = v;
    }

    public List<ToolbarItem> getRightButtons() {
        return rightButtons;
    }

    public void setRightButtons(List<ToolbarItem> v) {
        rightButtons = v;
    }
}
