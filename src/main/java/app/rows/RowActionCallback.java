package app.rows;

import android.content.DialogInterface;

/** The user confirmed a row action: the row loads again to show its outcome. */
public final class RowActionCallback implements DialogInterface.OnClickListener {
    public final BaseRowFragment fragment;
    public final int resource;

    public RowActionCallback(BaseRowFragment fragment, int resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.reload();
    }
}
