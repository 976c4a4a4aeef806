package app.section;

import java8.util.function.Consumer;

/**
 * Calls {@link ToolbarHost#refresh()} on the given host.
 */
public final class RefreshConsumer implements Consumer {
	/**
	 * Stateless, so one shared instance is used.
	 */
	public static final RefreshConsumer INSTANCE = new RefreshConsumer();

	@Override
	public void accept(Object adapter) {
		((ToolbarHost) adapter).refresh();
	}
}
