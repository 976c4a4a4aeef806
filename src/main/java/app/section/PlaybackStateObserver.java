package app.section;

import androidx.lifecycle.Observer;

/** Redraws the rows when playback changes, so the playing item is marked. */
public final class PlaybackStateObserver implements Observer<Object> {
    public final BaseSectionFragment owner;

    public PlaybackStateObserver(BaseSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object state) {
        if (owner.adapter != null) owner.adapter.notifyDataSetChanged();
    }
}
