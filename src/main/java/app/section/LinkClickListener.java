/*
 * Click handler that opens a link item's URL, using the target's URL instead when the user is
 * logged in and the item has a target.
 */
package app.section;

import android.view.View;

import app.account.UserManager;
import app.core.common.data.LinkItem;
import app.screen.navigation.Navigator;

public final class LinkClickListener implements View.OnClickListener {

    public final LinkItem item;

    public LinkClickListener(LinkItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // A logged-out user or a null target makes the click open the item's own URL.
        if (!UserManager.isLoggedIn() || item.getTarget() == null) {
            Navigator.open(item.getUrl());
        } else {
            Navigator.open(item.getTarget().getUrl());
        }
    }
}
