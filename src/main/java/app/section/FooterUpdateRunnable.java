/*
 * When run, sets the owner's footer to the label built from the event's item and its resolved id.
 */
package app.section;

import app.core.event.tv.FooterUpdateEvent;

public final class FooterUpdateRunnable implements Runnable {
    public final TVSectionFragment owner;
    public final FooterUpdateEvent event;

    public FooterUpdateRunnable(TVSectionFragment owner, FooterUpdateEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        // Skips the update when the footer view is null or the fragment is no longer added, so a
        // late run touches no detached view.
        if (owner.footer != null && owner.isAdded()) {
            owner.footer.setText(owner.getFooterLabel(event.item, event.item.getResolvedId()));
        }
    }
}
