package app.core.base.services;

import androidx.lifecycle.MutableLiveData;

import app.catalog.MediaItem;

import java8.util.Optional;

/** What plays now: the player sets it, screens follow it. */
public class PlaybackStatus {
    private final MutableLiveData<MediaItem> state = new MutableLiveData<>();

    /** The playing item, null when nothing plays. */
    public MutableLiveData<MediaItem> state() {
        return state;
    }

    public Optional<MediaItem> currentItem() {
        return Optional.ofNullable(state.getValue());
    }

    public void setCurrent(MediaItem item) {
        state.setValue(item);
    }
}
