/*
 * Looks up the view holder currently laid out at a fixed layout position of a RecyclerView, giving
 * null when no holder occupies that position.
 */
package app.section;

import androidx.recyclerview.widget.RecyclerView;

import java8.util.function.Function;

public final class AdapterPositionFunction implements Function<RecyclerView, Object> {
	public final int position;

	public AdapterPositionFunction(int position) {
		this.position = position;
	}

	@Override
	public Object apply(RecyclerView recyclerView) {
		return recyclerView.findViewHolderForLayoutPosition(position);
	}
}
