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

import f.r.a.a.f_2;

public class CropImageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private f_2 options;

    public CropImageView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    void setImage(Bitmap image, f_2 cropOptions) {
        bitmap = image;
        options = cropOptions;
        invalidate();
    }

    /** The crop window in image pixels: the image less a tenth on each side, cut to the aspect ratio if fixed, centred. */
    private Rect window() {
        float w = bitmap.getWidth() * .8f, h = bitmap.getHeight() * .8f, ratio = (float) options.y / options.z;
        if (options.x && w / h > ratio) {
            w = h * ratio;
        } else if (options.x) {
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
        float scale = Math.min((float) options.U / out.getWidth(), (float) options.V / out.getHeight());
        if (options.W == j_2.RESIZE_INSIDE && options.U > 0 && options.V > 0 && scale < 1) {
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
        if (options.m == c.OVAL) {
            canvas.drawOval(r, paint);
        } else {
            canvas.drawRect(r, paint);
        }
    }

    /** CropShape, renamed. */
    public enum c {
        RECTANGLE, OVAL
    }

    /** RequestSizeOptions, renamed. */
    public enum j_2 {
        NONE, RESIZE_INSIDE
    }
}
