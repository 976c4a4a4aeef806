/*
 * Hands a tap on the toolbar's back arrow to the activity's back handling, so it acts like the
 * system back key; a detached fragment ignores the tap.
 */
package app.rows;

import android.view.View;

import app.section.ToolBarFragment;

/** The toolbar's back arrow. */
public final class BackClickListener implements View.OnClickListener {
    public final ToolBarFragment fragment;

    public BackClickListener(ToolBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() != null) fragment.getActivity().onBackPressed();
    }
}
