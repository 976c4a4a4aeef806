/* Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity: picks an image if none is given (a generated one when no app can pick), crops it and returns the file. */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private CropImageView cropView;
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        cropView = new CropImageView(this);
        LinearLayout root = new LinearLayout(this), buttons = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropView, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(buttons);
        buttons.addView(button(android.R.string.cancel));
        buttons.addView(button(android.R.string.ok));
        setContentView(root);
        if (source != null) {
            load(source);
        } else if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (pick.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(pick, CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);
            } else {
                // The colour-band fallback is this stub's own behaviour. The library's crop
                // activity has no generated image to fall back on when nothing can pick one.
                cropView.setImage(sample(), options);
            }
        }
    }

    /** Colour bands, to crop when nothing can pick an image. */
    private static Bitmap sample() {
        Bitmap image = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        Paint paint = new Paint();
        for (int i = 0; i < 8; i++) {
            paint.setColor(Color.HSVToColor(new float[] {i * 45, .6f, .9f}));
            canvas.drawRect(i * 80, 0, i * 80 + 80, 480, paint);
        }
        return image;
    }

    private Button button(int text) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(v -> {
            if (text == android.R.string.ok) {
                crop();
            } else {
                finish();
            }
        });
        return b;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            load(data.getData());
        } else {
            finish();
        }
    }

    private void load(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) {
                throw new IOException("Not an image: " + uri);
            }
            cropView.setImage(image, options);
        } catch (Exception e) {
            done(null, e);
        }
    }

    private void crop() {
        String ext = options.outputCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : options.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
        try {
            File file = File.createTempFile("cropped", ext, getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                // The stub always uses quality 90. The library takes the quality from the options'
                // outputCompressQuality, which defaults to 90.
                cropView.getCroppedImage().compress(options.outputCompressFormat, 90, out);
            }
            done(Uri.fromFile(file), null);
        } catch (Exception e) {
            done(null, e);
        }
    }

    private void done(Uri uri, Exception error) {
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(uri, error)));
        finish();
    }
}
