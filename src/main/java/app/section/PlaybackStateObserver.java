package app.section;

/** Redraws the rows when playback changes, so the playing item is marked. */
public final class PlaybackStateObserver implements e.q.t<Object> {
    public final BaseSectionFragment owner;

    public PlaybackStateObserver(BaseSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object state) {
        if (owner.adapter != null) owner.adapter.notifyDataSetChanged();
    }
}
