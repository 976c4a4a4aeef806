package app.core.base.services;

import app.catalog.MediaItem;

import i.a.s;

/** What plays now: the player sets it, screens follow it. */
public class PlaybackStatus {
    private final e.q.s<MediaItem> state = new e.q.s<>();

    /** The playing item, null when nothing plays. */
    public e.q.s<MediaItem> state() {
        return state;
    }

    public s<MediaItem> currentItem() {
        return s.h(state.getValue());
    }

    public void setCurrent(MediaItem item) {
        state.setValue(item);
    }
}
