/* Stand-in for androidx.appcompat.app.AlertDialog (renamed e.b.c.g_2): a framework AlertDialog made from the builder's params. */
package e.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class g_2 extends AlertDialog {

    g_2(Context context) {
        super(context);
    }

    /** Builder, renamed. */
    public static class a {
        /** The params the dialog is made from. */
        public final AlertController.b a;

        public a(Context context) {
            a = new AlertController.b(context);
        }

        public a setView(View view) {
            a.mView = view;
            return this;
        }

        public a setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            a.mPositiveButtonText = a.a.getText(textId);
            a.mPositiveButtonListener = listener;
            return this;
        }

        public a setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            a.mNegativeButtonText = a.a.getText(textId);
            a.mNegativeButtonListener = listener;
            return this;
        }

        /** show: builds the dialog, shows it and returns it. */
        public g_2 c() {
            g_2 dialog = new g_2(a.a);
            dialog.setTitle(a.f);
            dialog.setView(a.mView);
            if (a.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, a.mPositiveButtonText, a.mPositiveButtonListener);
            }
            if (a.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.mNegativeButtonText, a.mNegativeButtonListener);
            }
            dialog.show();
            return dialog;
        }
    }
}
