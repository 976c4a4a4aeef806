package app.ui.search;

import java.util.Timer;

/*
    Listener for handling search state.
    Currently handles showing/hiding the title header
 */
public final class SearchStateListener implements SearchFragment.StateObserver {
    public final SearchFragment owner;

    public SearchStateListener(SearchFragment fragment) {
        owner = fragment;
    }

    public void onSearchStateChanged(boolean available) {
        //Set top row availability state based on previous state
        if (!owner.searchSettled) {
            owner.searchSettled = available;
        }

        //Regardless of the state, cancel and remove any existing timer
        if (null != owner.hideTimer) {
            // Any old timer is cancelled first, so at most one hide is pending.
            owner.hideTimer.cancel();
            owner.hideTimer = null;
        }

        //Show title if the current state is true, else hide it after a delay
        if (!owner.searchSettled) {
            // Create a new hide timer
            owner.hideTimer = new Timer();

            // Hides after 2000 ms through HideTask, which Timer runs on its own background thread.
            owner.hideTimer.schedule(new SearchFragment.HideTask(owner), 2000L);
        } else {
            owner.showTitle();
        }
    }
}
