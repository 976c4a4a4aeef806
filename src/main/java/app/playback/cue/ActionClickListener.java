/*
 * Click handler for a cue's action button, which hands the action's link to Navigator.
 */
package app.playback.cue;

import android.view.View;

import app.core.catalog.cue.CueDetails;
import app.screen.navigation.Navigator;

/** Opens the cue action's link. */
public final class ActionClickListener implements View.OnClickListener {
    public final ProductCueFragment host;
    public final CueDetails.Action action;

    public ActionClickListener(ProductCueFragment host, CueDetails.Action action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The link is read when the click happens, not when the listener is made.
        Navigator.open(action.getLink());
    }
}
