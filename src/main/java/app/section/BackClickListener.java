package app.section;

import android.app.Activity;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final SectionFragment host;

    public BackClickListener(SectionFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Clicks go to onBackPressed of whatever getActivity() returns. A null result makes the click do
        // nothing.
        Activity appCompatActivity = host.getActivity();
        if (appCompatActivity != null) {
            appCompatActivity.onBackPressed();
        }
    }
}
