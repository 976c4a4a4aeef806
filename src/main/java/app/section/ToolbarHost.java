/*
 * Calls on the toolbar's host; SectionFragment calls refresh when a sidebar is shown.
 */
package app.section;

public interface ToolbarHost {
    void clearToolbar();

    void refresh();

    void onConnecting();

    void onLeftToolbarShown();
}
