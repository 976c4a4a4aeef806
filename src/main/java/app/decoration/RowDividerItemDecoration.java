package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** spacing px left and right of each tile of a row. */
public class RowDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public RowDividerItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, 0, spacing, 0);
    }
}
