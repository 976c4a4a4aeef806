/* Stand-in for com.theartofdev.edmodo.cropper.CropImageOptions (renamed f.r.a.a.f_2): how the crop screen crops and saves. */
package f.r.a.a;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

public class f_2 implements Parcelable {
    /** Crop shape. */
    public CropImageView.c m = CropImageView.c.RECTANGLE;
    /** Whether the crop keeps the aspect ratio y:z. */
    public boolean x;
    public int y = 1, z = 1;
    /** Requested output width and height, used as W says. */
    public int U, V;
    public CropImageView.j_2 W = CropImageView.j_2.NONE;
    /** Output format. */
    public Bitmap.CompressFormat S = Bitmap.CompressFormat.JPEG;

    public f_2() {
    }

    /** validate */
    public void a() {
        if (y <= 0 || z <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (U < 0 || V < 0) {
            throw new IllegalArgumentException("Cannot set request width/height value to a number < 0 ");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(m.name());
        out.writeInt(x ? 1 : 0);
        out.writeInt(y);
        out.writeInt(z);
        out.writeInt(U);
        out.writeInt(V);
        out.writeString(W.name());
        out.writeString(S.name());
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            f_2 o = new f_2();
            o.m = CropImageView.c.valueOf(in.readString());
            o.x = in.readInt() != 0;
            o.y = in.readInt();
            o.z = in.readInt();
            o.U = in.readInt();
            o.V = in.readInt();
            o.W = CropImageView.j_2.valueOf(in.readString());
            o.S = Bitmap.CompressFormat.valueOf(in.readString());
            return o;
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
