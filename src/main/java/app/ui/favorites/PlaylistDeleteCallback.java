/*
 * Handles the server's reply to a playlist deletion.
 */
package app.ui.favorites;

import com.codes.network.exception.DataRequestException;

import app.events.PlaylistUpdatedEvent;
import app.network.ApiResponse;
import app.network.ResponseCallback;
import app.network.StatusResponse;

import timber.log.Timber;

public final class PlaylistDeleteCallback implements ResponseCallback {

    public final GroupListFragment fragment;

    public PlaylistDeleteCallback(GroupListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(ApiResponse response) {
        try {
            // On success, the parent fragment's back stack is popped, but only while that parent
            // exists and is added.
            if (((StatusResponse) response.getData()).isSuccess()) {
                if (fragment.getParentFragment() != null && fragment.getParentFragment().isAdded()) {
                    fragment.getParentFragment().getFragmentManager().popBackStack();
                }
            }
            // Posted whether or not the status was a success, so listeners refresh after any reply
            // that could be read.
            Timber.d("POST PlaylistUpdatedEvent");
            org.greenrobot.eventbus.EventBus.getDefault().post(new PlaylistUpdatedEvent(PlaylistUpdatedEvent.Type.PLAYLIST_ELEMENT_DELETED));
        } catch (DataRequestException e) {
            Timber.e(e);
        }
    }
}
