/* Stand-in for com.theartofdev.edmodo.cropper.CropImageView: shows an image with a centred crop window and cuts it out. */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public class CropImageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private CropImageOptions options;

    public CropImageView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    void setImage(Bitmap image, CropImageOptions cropOptions) {
        bitmap = image;
        options = cropOptions;
        invalidate();
    }

    /** The crop window in image pixels: the image less a tenth on each side, cut to the aspect ratio if fixed, centred. */
    private Rect window() {
        // Here the window is fixed by the image size and aspect ratio. In the library's view, the
        // user can drag and resize it.
        float w = bitmap.getWidth() * .8f, h = bitmap.getHeight() * .8f, ratio = (float) options.aspectRatioX / options.aspectRatioY;
        if (options.fixAspectRatio && w / h > ratio) {
            w = h * ratio;
        } else if (options.fixAspectRatio) {
            h = w / ratio;
        }
        int cw = Math.max(1, Math.round(w)), ch = Math.max(1, Math.round(h));
        int l = (bitmap.getWidth() - cw) / 2, t = (bitmap.getHeight() - ch) / 2;
        return new Rect(l, t, l + cw, t + ch);
    }

    /** The image inside the crop window, shrunk to fit the requested size when asked to. */
    Bitmap getCroppedImage() {
        Rect r = window();
        Bitmap out = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        float scale = Math.min((float) options.outputRequestWidth / out.getWidth(), (float) options.outputRequestHeight / out.getHeight());
        if (options.outputRequestSizeOptions == RequestSizeOptions.RESIZE_INSIDE && options.outputRequestWidth > 0 && options.outputRequestHeight > 0 && scale < 1) {
            out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(out.getWidth() * scale)), Math.max(1, Math.round(out.getHeight() * scale)), true);
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float s = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        canvas.translate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, null);
        paint.setStrokeWidth(3 / s);
        RectF r = new RectF(window());
        if (options.cropShape == CropShape.OVAL) {
            canvas.drawOval(r, paint);
        } else {
            canvas.drawRect(r, paint);
        }
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }

    /**
     * The stub has only two of the library's request-size modes. The library also offers sampling,
     * fit and exact resizing.
     */
    public enum RequestSizeOptions {
        NONE, RESIZE_INSIDE
    }
}
