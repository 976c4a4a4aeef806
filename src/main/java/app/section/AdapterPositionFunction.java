package app.section;

import androidx.recyclerview.widget.RecyclerView;

import i.a.i0.g_2;

public final class AdapterPositionFunction implements g_2<RecyclerView, Object> {
	public final int position;

	public AdapterPositionFunction(int position) {
		this.position = position;
	}

	@Override
	public Object apply(RecyclerView recyclerView) {
		// The position is fixed at construction, so every apply queries the same index.
		return recyclerView.H(position, false);
	}
}
