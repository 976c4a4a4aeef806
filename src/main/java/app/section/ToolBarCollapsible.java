/*
 * Lets a holder of a collapsible toolbar collapse it on request.
 */
package app.section;

public interface ToolBarCollapsible {

	void collapseToolBar();
}
