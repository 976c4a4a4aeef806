package app.section;

import app.core.data.manager.ScreenTracker;

import i.a.i0.d_2;

public final class ToolsLogConsumer implements d_2<Boolean> {

	public final BaseSectionFragment owner;

	public ToolsLogConsumer(BaseSectionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void accept(Boolean s) {
		// The Boolean value is ignored; every call tracks the same screen name.
		ScreenTracker.trackScreen("tools");
	}
}
