/* Stand-in for androidx.appcompat.app.AlertController: only its AlertParams. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** AlertParams: what a dialog builder collects. */
    public static class AlertParams {
        /**
         * Only these fields exist in this stub, unlike appcompat's AlertParams, which also holds
         * the message, icon, items and more.
         */
        public final Context mContext;
        public CharSequence mTitle;
        public View mView;
        public CharSequence mPositiveButtonText, mNegativeButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
