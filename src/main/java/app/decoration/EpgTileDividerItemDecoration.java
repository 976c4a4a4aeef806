package app.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

/** Programme-guide tiles: a thin divider line after each tile, drawn within the row's width. */
public class EpgTileDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int width, line = Math.max(1, ViewUtils.dpToPx(1));
    private final Paint paint = new Paint();

    /** layout names the row's guide layout; width is the row's visible width in px. */
    public EpgTileDividerItemDecoration(String layout, int width) {
        this.width = width;
        paint.setColor(Color.argb(90, 128, 128, 128));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, line, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View tile = parent.getChildAt(i);
            if (tile.getRight() <= parent.getPaddingLeft() + width) {
                c.drawRect(tile.getRight(), tile.getTop(), tile.getRight() + line, tile.getBottom(), paint);
            }
        }
    }
}
