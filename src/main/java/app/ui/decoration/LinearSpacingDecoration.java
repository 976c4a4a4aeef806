/*
 * Puts the gap before every item except the first: on the left in a horizontal list, on top in a
 * vertical one; the right and bottom offsets are always 0.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

/** An 8 dp gap between consecutive items of a list laid out in orientation (0 horizontal, 1 vertical). */
public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int orientation, gap = ViewUtils.dpToPx(8);

    public LinearSpacingDecoration(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap, and neither does NO_POSITION (-1), the position of a view that
        // was removed; for example, position 3 gets 8 dp before it.
        int before = parent.getChildAdapterPosition(view) > 0 ? gap : 0;
        // An orientation other than the two constants gets no offsets at all.
        outRect.set(orientation == RecyclerView.HORIZONTAL ? before : 0, orientation == RecyclerView.VERTICAL ? before : 0, 0, 0);
    }
}
