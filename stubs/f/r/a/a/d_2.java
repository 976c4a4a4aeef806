/* Stand-in for com.theartofdev.edmodo.cropper.CropImage.ActivityResult (renamed f.r.a.a.d_2): what the crop screen returns. */
package f.r.a.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class d_2 implements Parcelable {
    /** The cropped image file. */
    public final Uri n;
    /** Why cropping failed. */
    public final Exception o;

    public d_2(Uri uri, Exception error) {
        n = uri;
        o = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(n, flags);
        out.writeSerializable(o);
    }

    public static final Creator<d_2> CREATOR = new Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            return new d_2(in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable());
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };
}
