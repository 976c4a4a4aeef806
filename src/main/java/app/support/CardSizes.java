package app.support;

import android.content.res.Resources;

import app.config.thumbnail.ThumbnailFormat;
import app.widget.Dimensions;

/** Card sizes: a row shows its format's number of columns across the screen, plus a peek of the next card. */
public final class CardSizes {

    /** The side of a square cell: a quarter of the screen's short side. */
    public static int getItemSize() {
        return Math.min(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels) / 4;
    }

    /** The card of the format at scale (null means 1); cards with inline details are twice as wide. */
    public static Dimensions measure(ThumbnailFormat format, Float scale, boolean withDetails) {
        float width = Resources.getSystem().getDisplayMetrics().widthPixels / (Math.max(1, format.getColumns()) + 0.3f) * (scale == null ? 1f : scale);
        int height = Math.round(width / (format.getAspectRatio() > 0 ? format.getAspectRatio() : 16 / 9f));
        return new Dimensions(Math.round(withDetails ? width * 2 : width), height);
    }
}
