/*
 * Records a "tools" screen view for each value received; the Boolean value itself is ignored.
 */
package app.section;

import app.core.data.manager.ScreenTracker;

import java8.util.function.Consumer;

public final class ToolsLogConsumer implements Consumer<Boolean> {

	public final BaseSectionFragment owner;

	public ToolsLogConsumer(BaseSectionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void accept(Boolean s) {
		ScreenTracker.trackScreen("tools");
	}
}
