package app.section;

import android.view.View;

import app.core.auth.Session;
import app.core.common.data.LinkItem;
import app.core.common.links.LinkRouter;

public final class LinkClickListener implements View.OnClickListener {

    public final LinkItem item;

    public LinkClickListener(LinkItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        LinkItem item = this.item;
        int initialFlag = SectionFragment.INITIAL_FLAG;
        // Logged-out users, or items without a target, open the item's own URL. Logged-in users
        // with a target open the target's URL.
        if (!Session.isLoggedIn() || item.getTarget() == null) {
            LinkRouter.open(item.getUrl());
        } else {
            LinkRouter.open(item.getTarget().getUrl());
        }
    }
}
