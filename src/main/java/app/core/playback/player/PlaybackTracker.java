/*
 * Buffers event names for one video and, when send is called, posts them together with the video
 * id as one comma-joined "events" parameter.
 */
package app.core.playback.player;

import app.api.ApiServiceImpl;
import app.api.request.ApiRequest;
import app.api.request.ResponseHandler;
import app.network.StatusResponse;

import com.codes.app.App;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

/** A video's playback events, sent in batches to the server's "track" endpoint. */
public class PlaybackTracker {
    private final String videoId;
    private final List<String> events = new ArrayList<>();

    public PlaybackTracker(String videoId) {
        this.videoId = videoId;
    }

    public void trackEvent(String name) {
        events.add(name);
    }

    public void send() {
        if (events.isEmpty()) return;
        ApiServiceImpl api = App.instance.services.api;
        // For events tracked as play then pause, the parameter is "play,pause".
        ApiRequest request = api.request("track", "video_id", videoId, "events", String.join(",", events));
        // Cleared before the request goes out, so later events start a new batch; the response
        // handler only logs, so a failed send does not requeue them.
        events.clear();
        api.send("track", request, new ResponseHandler<>(StatusResponse.class, response -> Timber.d("tracked %s", videoId)));
    }
}
