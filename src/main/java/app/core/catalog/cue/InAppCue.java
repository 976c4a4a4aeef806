package app.core.catalog.cue;

import app.catalog.MediaItem;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A cue on a video: at its time (seconds) the video stops and an overlay shows the cue's details. */
public class InAppCue implements Serializable {
    private long time;
    private CueDetails details;

    public long getTime() {
        return time;
    }

    public CueDetails getDetails() {
        return details;
    }

    /** The catalog items the cue offers. */
    public Collection<MediaItem> getItems() {
        return details != null ? details.getItems() : Collections.emptyList();
    }

    /** Cues as the server lists them. */
    public static class Page {
        public List<InAppCue> items;
    }
}
