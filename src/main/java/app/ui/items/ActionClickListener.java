/*
 * Opens the link target of one inline action through Navigator each time its view is clicked.
 */
package app.ui.items;

import android.view.View;

import app.catalog.InlineAction;
import app.screen.navigation.Navigator;

public final class ActionClickListener implements View.OnClickListener {
    public final InlineAction target;

    @Override
    public final void onClick(View view) {
        Navigator.openLink(target.getTarget());
    }

    public ActionClickListener(InlineAction action) {
        this.target = action;
    }
}
