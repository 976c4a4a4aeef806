/*
 * Receives a PixelCopy result and passes the filled bitmap to its ImageTarget only on success; any
 * other result drops the bitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.view.PixelCopy;

/** Hands a finished pixel copy to its target. */
public class CopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final ImageTarget target;
    public final Bitmap bitmap;

    public CopyListener(ImageTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void onPixelCopyFinished(int result) {
        if (result == PixelCopy.SUCCESS) target.accept(bitmap);
    }
}
