package app.core.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** The app's message and confirm dialogs. */
public final class Dialogs {

    /** Title and message with OK (runs onConfirm) and Cancel; used to ask the user to sign in. */
    public static AlertDialog showLoginDialog(Context context, int titleRes, int messageRes, DialogInterface.OnClickListener onConfirm) {
        return new AlertDialog.Builder(context).setTitle(titleRes).setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static AlertDialog showMessage(Context context, int titleRes, int messageRes) {
        return new AlertDialog.Builder(context).setTitle(titleRes).setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static AlertDialog showMessage(Context context, int messageRes) {
        return new AlertDialog.Builder(context).setMessage(messageRes).setPositiveButton(android.R.string.ok, null).show();
    }
}
