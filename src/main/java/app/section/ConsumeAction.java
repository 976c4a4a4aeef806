package app.section;

import java8.util.function.Consumer;

/**
 * Calls {@link ToolbarHost#refresh()} on the given host.
 */
public final class ConsumeAction implements Consumer {
	/**
	 * Stateless, so one shared instance is used.
	 */
	public static final ConsumeAction INSTANCE = new ConsumeAction();

	@Override
	public void accept(Object adapter) {
		((ToolbarHost) adapter).refresh();
	}
}
