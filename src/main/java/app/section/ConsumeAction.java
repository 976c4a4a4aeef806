package app.section;

import i.a.i0.d_2;

/**
 * Calls {@link RowViewHolder#focusItem()} on the given holder.
 */
public final class ConsumeAction implements d_2<RowViewHolder> {
	/**
	 * Stateless, so one shared instance is used.
	 */
	public static final ConsumeAction INSTANCE = new ConsumeAction();

	@Override
	public void accept(RowViewHolder adapter) {
		adapter.focusItem();
	}
}
