/* Stand-in for androidx.recyclerview.widget.GridLayoutManager: lays a RecyclerView out as a vertical grid. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        spans = spanCount;
    }

    public int getSpanCount() {
        return spans;
    }
}
