/* Stand-in for androidx.appcompat.app.AlertController: only its AlertParams, renamed b. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** AlertParams: what a dialog builder collects. */
    public static class b {
        /** The context. */
        public final Context a;
        /** The title. */
        public CharSequence f;
        public View mView;
        public CharSequence mPositiveButtonText, mNegativeButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;

        public b(Context context) {
            a = context;
        }
    }
}
