/* Stand-in for com.theartofdev.edmodo.cropper.CropImageOptions: how the crop screen crops and saves. */
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only a few of the library's options exist here. Others, such as guidelines, zoom limits, output
 * URI and compress quality, are absent, so validate checks only the aspect ratio and the requested
 * size.
 */
public class CropImageOptions implements Parcelable {
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    /** Whether the crop keeps the aspect ratio aspectRatioX:aspectRatioY. */
    public boolean fixAspectRatio;
    public int aspectRatioX = 1, aspectRatioY = 1;
    /** Requested output width and height, used as outputRequestSizeOptions says. */
    public int outputRequestWidth, outputRequestHeight;
    public CropImageView.RequestSizeOptions outputRequestSizeOptions = CropImageView.RequestSizeOptions.NONE;
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;

    public CropImageOptions() {
    }

    public void validate() {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (outputRequestWidth < 0 || outputRequestHeight < 0) {
            throw new IllegalArgumentException("Cannot set request width/height value to a number < 0 ");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(cropShape.name());
        out.writeInt(fixAspectRatio ? 1 : 0);
        out.writeInt(aspectRatioX);
        out.writeInt(aspectRatioY);
        out.writeInt(outputRequestWidth);
        out.writeInt(outputRequestHeight);
        out.writeString(outputRequestSizeOptions.name());
        out.writeString(outputCompressFormat.name());
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions o = new CropImageOptions();
            o.cropShape = CropImageView.CropShape.valueOf(in.readString());
            o.fixAspectRatio = in.readInt() != 0;
            o.aspectRatioX = in.readInt();
            o.aspectRatioY = in.readInt();
            o.outputRequestWidth = in.readInt();
            o.outputRequestHeight = in.readInt();
            o.outputRequestSizeOptions = CropImageView.RequestSizeOptions.valueOf(in.readString());
            o.outputCompressFormat = Bitmap.CompressFormat.valueOf(in.readString());
            return o;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
