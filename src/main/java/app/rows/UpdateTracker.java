package app.rows;

import app.core.config.Row;
import app.event.FavoritesUpdatedEvent;
import app.event.FullRefreshEvent;
import app.event.PlaylistUpdatedEvent;
import app.event.RecentsUpdatedEvent;

import i.a.i0.g_2;
import i.a.s;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Records update events while active. The recents, favorites and playlist flags are static and
 * shared by every tracker; the full-refresh flag belongs to each tracker.
 */
public class UpdateTracker {
    public static final AtomicBoolean recentsUpdated = new AtomicBoolean();
    public static final AtomicBoolean favoritesUpdated = new AtomicBoolean();
    public static final AtomicBoolean playlistUpdated = new AtomicBoolean();

    public final AtomicBoolean fullRefreshPending = new AtomicBoolean();
    public final s<Row> rowSource;

    /**
     * Events that arrive while inactive are lost.
     */
    public boolean active = false;

    public UpdateTracker(Row row) {
        this.rowSource = s.h(row);
    }

    /**
     * Because of the short-circuit, a flag is cleared only when the test accepts this row, so
     * non-matching rows leave it set for other trackers.
     */
    public final boolean consumeIfTrue(AtomicBoolean status, g_2<Row, Boolean> test) {
        return rowSource.f(test).j(Boolean.FALSE) && status.getAndSet(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecentsUpdated(RecentsUpdatedEvent event) {
        if (active) {
            recentsUpdated.set(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullRefreshRequired(FullRefreshEvent event) {
        if (active) {
            fullRefreshPending.set(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoritesUpdated(FavoritesUpdatedEvent event) {
        if (active) {
            favoritesUpdated.set(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaylistUpdated(PlaylistUpdatedEvent event) {
        // Only playlists shown in rows mark an update.
        if (active && event.playlist.shownInRows) {
            playlistUpdated.set(true);
        }
    }
}
