/*
 * Event-bus subscriber that remembers which kinds of update happened while its row was paused, so
 * the row can catch up later. Each handler sets its flag only while paused is true. checkUpdate
 * then reads and clears a flag, but only when the row passes the given test. registerToEventBus
 * must run before any event is received, and unregisterFromEventBus stops delivery.
 */
package app.rows;

import app.config.data.Row;
import app.event.FullRefreshEvent;
import app.events.FavoritesRefreshEvent;
import app.events.PlaylistUpdatedEvent;
import app.events.RecentsRefreshEvent;

import java8.util.function.Function;
import java8.util.Optional;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Records update events while its row is paused. The recents, favorites and playlist flags are static and
 * shared by every tracker; the full-refresh flag belongs to each tracker.
 */
public class UpdateTracker {
    public static final AtomicBoolean RECENTS_UPDATED = new AtomicBoolean();
    public static final AtomicBoolean FAVORITES_UPDATED = new AtomicBoolean();
    public static final AtomicBoolean PLAYLISTS_UPDATED = new AtomicBoolean();

    public final AtomicBoolean pendingUpdate = new AtomicBoolean();
    public final Optional<Row> rowSource;

    /**
     * Events that arrive while resumed are left to the row itself.
     */
    public boolean paused = false;

    public UpdateTracker(Row row) {
        this.rowSource = Optional.ofNullable(row);
    }

    public void registerToEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterFromEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public final boolean checkUpdate(AtomicBoolean status, Function<Row, Boolean> test) {
        // Because && short-circuits, the test runs first and the flag is cleared only if the test
        // passes; with no row, nothing is consumed. The static flags are shared, so the first
        // tracker whose row passes clears the flag for every other tracker.
        return rowSource.map(test).orElse(Boolean.FALSE) && status.getAndSet(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecentsUpdated(RecentsRefreshEvent event) {
        if (paused) {
            RECENTS_UPDATED.set(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullRefreshRequired(FullRefreshEvent event) {
        if (paused) {
            pendingUpdate.set(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoritesUpdated(FavoritesRefreshEvent event) {
        if (paused) {
            FAVORITES_UPDATED.set(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaylistUpdated(PlaylistUpdatedEvent event) {
        // Playlist updates count only for playlists marked shownInRows.
        if (paused && event.playlist.shownInRows) {
            PLAYLISTS_UPDATED.set(true);
        }
    }
}
