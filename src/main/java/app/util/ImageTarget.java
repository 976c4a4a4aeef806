package app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.function.Consumer;

/** Shows a captured bitmap in the image view; nothing for null. */
public class ImageTarget implements Consumer<Bitmap> {
    public final ImageView view;

    public ImageTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public void accept(Bitmap bitmap) {
        if (bitmap != null) view.setImageBitmap(bitmap);
    }
}
