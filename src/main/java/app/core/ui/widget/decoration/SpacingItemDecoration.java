package app.core.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** spacing px on every side of each item (left and right only for a row's tiles). */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing, vertical;

    public SpacingItemDecoration(int spacing) {
        this(spacing, spacing);
    }

    protected SpacingItemDecoration(int spacing, int vertical) {
        this.spacing = spacing;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, vertical, spacing, vertical);
    }
}
