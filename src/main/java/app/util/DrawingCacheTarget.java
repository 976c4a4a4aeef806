package app.util;

import android.widget.ImageView;

/** The image target of a drawing-cache capture (before API 26). */
public class DrawingCacheTarget extends ImageTarget {

    public DrawingCacheTarget(ImageView view) {
        super(view);
    }
}
