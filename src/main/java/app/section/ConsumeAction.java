package app.section;

import i.a.i0.d_2;

/**
 * Calls {@link ToolbarHost#refresh()} on the given host.
 */
public final class ConsumeAction implements d_2 {
	/**
	 * Stateless, so one shared instance is used.
	 */
	public static final ConsumeAction INSTANCE = new ConsumeAction();

	@Override
	public void accept(Object adapter) {
		((ToolbarHost) adapter).refresh();
	}
}
