package app.ui.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Equal gaps around the cells of a grid of columns whose content spans width px of the screen. */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int columns, spacing;

    public GridSpacingDecoration(int columns, int width) {
        this.columns = Math.max(1, columns);
        spacing = Math.max(0, (Resources.getSystem().getDisplayMetrics().widthPixels - width) / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view), column = position % columns;
        outRect.set(spacing - column * spacing / columns, position < columns ? spacing : 0, (column + 1) * spacing / columns, spacing);
    }
}
