/*
 * Click handler that forwards toolbar title or title-icon clicks to the activity's
 * onToolBarTitleClicked; setupToolBar attaches one to whichever title view it shows.
 */
package app.section;

import android.app.Activity;
import android.view.View;

import com.codes.ui.CODESMainActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final ToolBarFragment fragment;

    public NavigationClickListener(ToolBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = fragment.getActivity();
        // Any other activity type, or null when the fragment is detached, makes the click do
        // nothing.
        if (activity instanceof CODESMainActivity) {
            ((CODESMainActivity) activity).onToolBarTitleClicked();
        }
    }
}
